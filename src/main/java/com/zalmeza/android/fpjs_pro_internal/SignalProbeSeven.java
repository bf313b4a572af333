/*
 * Shared ParameterKey singleton; its constructor passes 0 to the base class.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class SignalProbeSeven extends ParameterKey {
    public static final SignalProbeSeven instance = new SignalProbeSeven();

    public SignalProbeSeven() {
        super(0);
    }
}
