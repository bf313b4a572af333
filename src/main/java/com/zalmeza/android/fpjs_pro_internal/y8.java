package com.zalmeza.android.fpjs_pro_internal;

/**
 * One shared instance of this TextKey subtype, kept in field instance.
 */
public final class y8 extends TextKey {
    public static final y8 instance = new y8();

    public y8() {
        super(0);
    }
}
