/*
 * A single shared ParameterKey subtype instance, built with marker 0.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class SignalType extends ParameterKey {

    public static final SignalType instance = new SignalType();

    public SignalType() {
        super(0);
    }
}
