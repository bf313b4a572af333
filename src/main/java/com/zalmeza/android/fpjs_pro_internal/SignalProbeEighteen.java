/*
 * Shared ParameterKey singleton; its constructor passes 0 to the base class.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class SignalProbeEighteen extends ParameterKey {
    public static final SignalProbeEighteen instance = new SignalProbeEighteen();

    public SignalProbeEighteen() {
        super(0);
    }
}
