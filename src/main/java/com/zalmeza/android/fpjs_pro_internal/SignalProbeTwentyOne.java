/*
 * Shared ParameterKey singleton; its constructor passes 0 to the base class.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class SignalProbeTwentyOne extends ParameterKey {
    public static final SignalProbeTwentyOne instance = new SignalProbeTwentyOne();

    public SignalProbeTwentyOne() {
        super(0);
    }
}
