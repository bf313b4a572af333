/*
 * Shared ParameterKey singleton; its constructor passes 0 to the base class.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class SignalProbeNine extends ParameterKey {
    public static final SignalProbeNine instance = new SignalProbeNine();

    public SignalProbeNine() {
        super(0);
    }
}
