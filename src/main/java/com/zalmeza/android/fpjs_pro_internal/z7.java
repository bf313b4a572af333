package com.zalmeza.android.fpjs_pro_internal;

/**
 * One shared instance of this k9 subtype, kept in field c.
 */
public final class z7 extends k9 {
    public static final z7 c = new z7();

    public z7() {
        super(0);
    }
}
