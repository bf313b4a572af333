/*
 * Shared ParameterKey singleton; its constructor passes 0 to the base class.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class SignalProbeSix extends ParameterKey {
    public static final SignalProbeSix instance = new SignalProbeSix();

    public SignalProbeSix() {
        super(0);
    }
}
