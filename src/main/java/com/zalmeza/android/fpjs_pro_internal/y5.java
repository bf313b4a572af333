package com.zalmeza.android.fpjs_pro_internal;

/**
 * One shared instance of this k9 subtype, kept in field c.
 */
public final class y5 extends k9 {
    public static final y5 c = new y5();

    public y5() {
        super(0);
    }
}
