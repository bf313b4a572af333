package com.zalmeza.android.fpjs_pro_internal;

/**
 * One shared instance of this k9 subtype, kept in field c.
 */
public final class y6 extends k9 {
    public static final y6 c = new y6();

    public y6() {
        super(0);
    }
}
