/*
 * Abstract base whose int constructor ignores its value and calls this().
 */
package com.zalmeza.android.fpjs_pro_internal;

public abstract class z3 {

    public z3() {
    }

    public z3(int i) {
        this();
    }
}
