package com.zalmeza.android.fpjs_pro_internal;

/**
 * One shared instance of this k9 subtype, kept in field c.
 */
public final class j7 extends k9 {
    public static final j7 c = new j7();

    public j7() {
        super(0);
    }
}
