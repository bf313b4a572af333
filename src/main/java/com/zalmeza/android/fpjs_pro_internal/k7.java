package com.zalmeza.android.fpjs_pro_internal;

/**
 * One shared instance of this k9 subtype, kept in field c.
 */
public final class k7 extends k9 {
    public static final k7 c = new k7();

    public k7() {
        super(0);
    }
}
