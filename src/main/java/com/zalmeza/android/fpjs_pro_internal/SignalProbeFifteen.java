package com.zalmeza.android.fpjs_pro_internal;

public final class SignalProbeFifteen extends ParameterKey {
    public static final SignalProbeFifteen instance = new SignalProbeFifteen();

    public SignalProbeFifteen() {
        super(0);
    }
}
