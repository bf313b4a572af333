package com.zalmeza.android.fpjs_pro_internal;

/**
 * One shared instance of this TextKey subtype, kept in field instance.
 */
public final class y4 extends TextKey {
    public static final y4 instance = new y4();

    public y4() {
        super(0);
    }
}
