/*
 * Shared ParameterKey singleton; its constructor passes 0 to the base class.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class SignalProbeEight extends ParameterKey {
    public static final SignalProbeEight instance = new SignalProbeEight();

    public SignalProbeEight() {
        super(0);
    }
}
