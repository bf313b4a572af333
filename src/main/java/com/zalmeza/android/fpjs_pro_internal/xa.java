/*
 * Keeps one shared instance in a and passes 0 to bb's constructor.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class xa extends bb {
    public static final xa a = new xa();

    public xa() {
        super(0);
    }
}
