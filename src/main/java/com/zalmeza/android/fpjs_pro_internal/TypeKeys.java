/*
 * Shared singleton ParameterKey subclass, constructed with zero as the superclass argument.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class TypeKeys extends ParameterKey {

    public static final TypeKeys instance = new TypeKeys();

    public TypeKeys() {
        super(0);
    }
}
