package com.zalmeza.android.fpjs_pro_internal;

/**
 * One shared instance of this TextKey subtype, kept in field instance.
 */
public final class y7 extends TextKey {
    public static final y7 instance = new y7();

    public y7() {
        super(0);
    }
}
