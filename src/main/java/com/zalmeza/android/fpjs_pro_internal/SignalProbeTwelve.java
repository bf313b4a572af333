/*
 * Shared ParameterKey singleton; its constructor passes 0 to the base class.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class SignalProbeTwelve extends ParameterKey {
    public static final SignalProbeTwelve instance = new SignalProbeTwelve();

    public SignalProbeTwelve() {
        super(0);
    }
}
