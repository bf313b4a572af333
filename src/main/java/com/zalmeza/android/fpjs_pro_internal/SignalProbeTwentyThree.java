/*
 * Shared ParameterKey singleton; its constructor passes 0 to the base class.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class SignalProbeTwentyThree extends ParameterKey {
    public static final SignalProbeTwentyThree instance = new SignalProbeTwentyThree();

    public SignalProbeTwentyThree() {
        super(0);
    }
}
