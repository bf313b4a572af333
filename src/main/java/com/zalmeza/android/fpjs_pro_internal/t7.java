package com.zalmeza.android.fpjs_pro_internal;

/**
 * One shared instance of this TextKey subtype, kept in field instance.
 */
public final class t7 extends TextKey {
    /**
     * The one shared instance. The public constructor still lets other code build more of them.
     */
    public static final t7 instance = new t7();

    public t7() {
        super(0);
    }
}
