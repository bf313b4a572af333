package com.zalmeza.android.fpjs_pro_internal;

/**
 * One shared instance of this TextKey subtype, kept in field instance.
 */
public final class y6 extends TextKey {
    public static final y6 instance = new y6();

    public y6() {
        super(0);
    }
}
