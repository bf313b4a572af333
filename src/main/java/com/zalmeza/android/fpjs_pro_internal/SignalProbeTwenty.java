package com.zalmeza.android.fpjs_pro_internal;

public final class SignalProbeTwenty extends ParameterKey {
    public static final SignalProbeTwenty instance = new SignalProbeTwenty();

    public SignalProbeTwenty() {
        super(0);
    }
}
