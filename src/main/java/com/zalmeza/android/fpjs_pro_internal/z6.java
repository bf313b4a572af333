package com.zalmeza.android.fpjs_pro_internal;

/**
 * One shared instance of this TextKey subtype, kept in field instance.
 */
public final class z6 extends TextKey {
    public static final z6 instance = new z6();

    public z6() {
        super(0);
    }
}
