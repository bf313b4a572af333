/*
 * Shared ParameterKey singleton; its constructor passes 0 to the base class.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class SignalProbeFive extends ParameterKey {
    public static final SignalProbeFive instance = new SignalProbeFive();

    public SignalProbeFive() {
        super(0);
    }
}
