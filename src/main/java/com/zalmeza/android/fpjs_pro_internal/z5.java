package com.zalmeza.android.fpjs_pro_internal;

/**
 * One shared instance of this TextKey subtype, kept in field instance.
 */
public final class z5 extends TextKey {
    public static final z5 instance = new z5();

    public z5() {
        super(0);
    }
}
