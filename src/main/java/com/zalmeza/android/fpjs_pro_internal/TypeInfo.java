/*
 * A single shared ParameterKey subtype instance, built with marker 0.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class TypeInfo extends ParameterKey {

    public static final TypeInfo instance = new TypeInfo();

    public TypeInfo() {
        super(0);
    }
}
