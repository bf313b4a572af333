package com.zalmeza.android.fpjs_pro_internal;

public final class SignalProbeTen extends ParameterKey {
    public static final SignalProbeTen instance = new SignalProbeTen();

    public SignalProbeTen() {
        super(0);
    }
}
