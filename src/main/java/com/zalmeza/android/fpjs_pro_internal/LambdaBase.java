/*
 * Abstract base class; the int constructor ignores its argument and delegates.
 */
package com.zalmeza.android.fpjs_pro_internal;

public abstract class LambdaBase {
    public LambdaBase(int i) {
        this();
    }

    public LambdaBase() {
    }
}
