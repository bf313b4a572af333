/*
 * Keeps one shared instance in a and passes 0 to bb's constructor.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class za extends bb {
    public static final za a = new za();

    public za() {
        super(0);
    }
}
