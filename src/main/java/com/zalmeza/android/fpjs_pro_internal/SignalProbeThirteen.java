package com.zalmeza.android.fpjs_pro_internal;

public final class SignalProbeThirteen extends ParameterKey {
    public static final SignalProbeThirteen instance = new SignalProbeThirteen();

    public SignalProbeThirteen() {
        super(0);
    }
}
