package com.zalmeza.android.fpjs_pro_internal;

/**
 * One shared instance of this k9 subtype, kept in field c.
 */
public final class t7 extends k9 {
    public static final t7 c = new t7();

    public t7() {
        super(0);
    }
}
