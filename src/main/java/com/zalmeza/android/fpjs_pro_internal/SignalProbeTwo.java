package com.zalmeza.android.fpjs_pro_internal;

public final class SignalProbeTwo extends ParameterKey {
    public static final SignalProbeTwo instance = new SignalProbeTwo();

    public SignalProbeTwo() {
        super(0);
    }
}
