/*
 * Shared ParameterKey singleton; its constructor passes 0 to the base class.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class SignalProbeOne extends ParameterKey {
    public static final SignalProbeOne instance = new SignalProbeOne();

    public SignalProbeOne() {
        super(0);
    }
}
