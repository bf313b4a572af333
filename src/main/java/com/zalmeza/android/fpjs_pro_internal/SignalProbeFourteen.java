package com.zalmeza.android.fpjs_pro_internal;

public final class SignalProbeFourteen extends ParameterKey {
    public static final SignalProbeFourteen instance = new SignalProbeFourteen();

    public SignalProbeFourteen() {
        super(0);
    }
}
