package com.zalmeza.android.fpjs_pro_internal;

/**
 * One shared instance of this TextKey subtype, kept in field instance.
 */
public final class z8 extends TextKey {
    public static final z8 instance = new z8();

    public z8() {
        super(0);
    }
}
