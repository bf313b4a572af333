/*
 * A single shared ParameterKey subtype instance, built with marker 0.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class StringType extends ParameterKey {

    public static final StringType instance = new StringType();

    public StringType() {
        super(0);
    }
}
