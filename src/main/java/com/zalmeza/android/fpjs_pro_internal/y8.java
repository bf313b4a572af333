package com.zalmeza.android.fpjs_pro_internal;

/**
 * One shared instance of this k9 subtype, kept in field c.
 */
public final class y8 extends k9 {
    public static final y8 c = new y8();

    public y8() {
        super(0);
    }
}
