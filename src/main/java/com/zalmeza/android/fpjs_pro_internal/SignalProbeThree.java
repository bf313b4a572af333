package com.zalmeza.android.fpjs_pro_internal;

public final class SignalProbeThree extends ParameterKey {
    public static final SignalProbeThree instance = new SignalProbeThree();

    public SignalProbeThree() {
        super(0);
    }
}
