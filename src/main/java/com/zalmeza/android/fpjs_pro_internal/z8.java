package com.zalmeza.android.fpjs_pro_internal;

/**
 * One shared instance of this k9 subtype, kept in field c.
 */
public final class z8 extends k9 {
    public static final z8 c = new z8();

    public z8() {
        super(0);
    }
}
