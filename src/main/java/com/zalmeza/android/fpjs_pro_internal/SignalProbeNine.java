package com.zalmeza.android.fpjs_pro_internal;

public final class SignalProbeNine extends ParameterKey {
    public static final SignalProbeNine instance = new SignalProbeNine();

    public SignalProbeNine() {
        super(0);
    }
}
