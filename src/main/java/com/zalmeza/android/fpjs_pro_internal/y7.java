package com.zalmeza.android.fpjs_pro_internal;

/**
 * One shared instance of this k9 subtype, kept in field c.
 */
public final class y7 extends k9 {
    public static final y7 c = new y7();

    public y7() {
        super(0);
    }
}
