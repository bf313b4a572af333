package com.zalmeza.android.fpjs_pro_internal;

/**
 * One shared instance of this k9 subtype, kept in field c.
 */
public final class f5 extends k9 {
    public static final f5 c = new f5();

    public f5() {
        super(0);
    }
}
