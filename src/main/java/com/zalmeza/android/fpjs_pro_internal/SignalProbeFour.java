/*
 * Shared ParameterKey singleton whose value LongTripleReader uses as the second read key.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class SignalProbeFour extends ParameterKey {
    public static final SignalProbeFour instance = new SignalProbeFour();

    public SignalProbeFour() {
        super(0);
    }
}
