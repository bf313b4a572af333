/*
 * Shared ParameterKey singleton; its constructor passes 0 to the base class.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class SignalProbeSixteen extends ParameterKey {
    public static final SignalProbeSixteen instance = new SignalProbeSixteen();

    public SignalProbeSixteen() {
        super(0);
    }
}
