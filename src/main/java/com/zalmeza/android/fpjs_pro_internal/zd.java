/*
 * Keeps one shared instance in a and passes 0 to ae's constructor.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class zd extends ae {
    public static final zd a = new zd();

    public zd() {
        super(0);
    }
}
