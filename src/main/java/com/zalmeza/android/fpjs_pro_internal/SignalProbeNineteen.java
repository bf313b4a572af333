/*
 * Shared ParameterKey singleton; its constructor passes 0 to the base class.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class SignalProbeNineteen extends ParameterKey {
    public static final SignalProbeNineteen instance = new SignalProbeNineteen();

    public SignalProbeNineteen() {
        super(0);
    }
}
