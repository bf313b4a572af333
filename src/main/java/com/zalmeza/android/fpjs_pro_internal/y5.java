package com.zalmeza.android.fpjs_pro_internal;

/**
 * One shared instance of this TextKey subtype, kept in field instance.
 */
public final class y5 extends TextKey {
    public static final y5 instance = new y5();

    public y5() {
        super(0);
    }
}
