package com.zalmeza.android.fpjs_pro_internal;

public final class SignalProbeSeventeen extends ParameterKey {
    public static final SignalProbeSeventeen instance = new SignalProbeSeventeen();

    public SignalProbeSeventeen() {
        super(0);
    }
}
