/*
 * Keeps one shared instance in a and passes 0 to ae's constructor.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class xd extends ae {
    public static final xd a = new xd();

    public xd() {
        super(0);
    }
}
