package com.zalmeza.android.fpjs_pro_internal;

public abstract class Result {
    public Result(int i) {
        this();
    }

    public Result() {
    }
}
