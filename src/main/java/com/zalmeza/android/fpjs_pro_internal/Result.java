/*
 * Abstract generic base over Result2; its int constructor ignores its argument.
 */
package com.zalmeza.android.fpjs_pro_internal;

public abstract class Result<T> extends Result2<T> {
    public Result(int i) {
        this();
    }

    public Result() {
    }
}
