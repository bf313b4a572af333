/*
 * Shared ParameterKey singleton; its constructor passes 0 to the base class.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class SignalProbeTwentyTwo extends ParameterKey {
    public static final SignalProbeTwentyTwo instance = new SignalProbeTwentyTwo();

    public SignalProbeTwentyTwo() {
        super(0);
    }
}
