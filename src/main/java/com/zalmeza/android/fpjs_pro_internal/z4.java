package com.zalmeza.android.fpjs_pro_internal;

/**
 * One shared instance of this TextKey subtype, kept in field instance.
 */
public final class z4 extends TextKey {
    public static final z4 instance = new z4();

    public z4() {
        super(0);
    }
}
