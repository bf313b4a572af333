package com.zalmeza.android.fpjs_pro_internal;

/**
 * One shared instance of this k9 subtype, kept in field c.
 */
public final class y4 extends k9 {
    public static final y4 c = new y4();

    public y4() {
        super(0);
    }
}
