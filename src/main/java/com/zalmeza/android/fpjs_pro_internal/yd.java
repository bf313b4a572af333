/*
 * Keeps one shared instance in a and passes 0 to ae's constructor.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class yd extends ae {
    public static final yd a = new yd();

    public yd() {
        super(0);
    }
}
