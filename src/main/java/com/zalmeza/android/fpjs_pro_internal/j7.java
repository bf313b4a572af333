package com.zalmeza.android.fpjs_pro_internal;

/**
 * One shared instance of this TextKey subtype, kept in field instance.
 */
public final class j7 extends TextKey {
    /**
     * The one shared instance. The public constructor still lets other code build more of them.
     */
    public static final j7 instance = new j7();

    public j7() {
        super(0);
    }
}
