/*
 * Keeps one shared instance in a and passes 0 to z3's constructor.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class y3 extends z3 {
    public static final y3 a = new y3();

    public y3() {
        super(0);
    }
}
