package com.zalmeza.android.fpjs_pro_internal;

public final class SignalProbeSeven extends ParameterKey {
    public static final SignalProbeSeven instance = new SignalProbeSeven();

    public SignalProbeSeven() {
        super(0);
    }
}
