package com.zalmeza.android.fpjs_pro_internal;

/**
 * One shared instance of this k9 subtype, kept in field c.
 */
public final class e5 extends k9 {
    public static final e5 c = new e5();

    public e5() {
        super(0);
    }
}
