package com.zalmeza.android.fpjs_pro_internal;

/**
 * One shared instance of this k9 subtype, kept in field c.
 */
public final class z5 extends k9 {
    public static final z5 c = new z5();

    public z5() {
        super(0);
    }
}
