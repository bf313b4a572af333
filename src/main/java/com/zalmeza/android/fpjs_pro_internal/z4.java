package com.zalmeza.android.fpjs_pro_internal;

/**
 * One shared instance of this k9 subtype, kept in field c.
 */
public final class z4 extends k9 {
    public static final z4 c = new z4();

    public z4() {
        super(0);
    }
}
