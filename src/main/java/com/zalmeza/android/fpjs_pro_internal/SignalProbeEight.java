package com.zalmeza.android.fpjs_pro_internal;

public final class SignalProbeEight extends ParameterKey {
    public static final SignalProbeEight instance = new SignalProbeEight();

    public SignalProbeEight() {
        super(0);
    }
}
