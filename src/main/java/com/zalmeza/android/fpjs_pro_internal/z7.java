package com.zalmeza.android.fpjs_pro_internal;

/**
 * One shared instance of this TextKey subtype, kept in field instance.
 */
public final class z7 extends TextKey {
    public static final z7 instance = new z7();

    public z7() {
        super(0);
    }
}
