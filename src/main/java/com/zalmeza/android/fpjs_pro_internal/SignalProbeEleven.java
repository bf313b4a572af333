package com.zalmeza.android.fpjs_pro_internal;

public final class SignalProbeEleven extends ParameterKey {
    public static final SignalProbeEleven instance = new SignalProbeEleven();

    public SignalProbeEleven() {
        super(0);
    }
}
