/*
 * Another ParameterKey subtype whose static instance is built by passing 0.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class BooleanKeyC extends ParameterKey {

    public static final BooleanKeyC instance = new BooleanKeyC();

    public BooleanKeyC() {
        super(0);
    }
}
