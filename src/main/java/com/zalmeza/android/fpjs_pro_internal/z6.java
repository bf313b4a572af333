package com.zalmeza.android.fpjs_pro_internal;

/**
 * One shared instance of this k9 subtype, kept in field c.
 */
public final class z6 extends k9 {
    public static final z6 c = new z6();

    public z6() {
        super(0);
    }
}
