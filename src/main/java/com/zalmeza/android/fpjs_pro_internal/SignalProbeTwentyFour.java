/*
 * Shared ParameterKey singleton; its constructor passes 0 to the base class.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class SignalProbeTwentyFour extends ParameterKey {
    public static final SignalProbeTwentyFour instance = new SignalProbeTwentyFour();

    public SignalProbeTwentyFour() {
        super(0);
    }
}
