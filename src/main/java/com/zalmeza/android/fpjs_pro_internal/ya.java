/*
 * Keeps one shared instance in a and passes 0 to bb's constructor.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class ya extends bb {
    public static final ya a = new ya();

    public ya() {
        super(0);
    }
}
