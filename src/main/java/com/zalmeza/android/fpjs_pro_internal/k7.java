package com.zalmeza.android.fpjs_pro_internal;

/**
 * One shared instance of this TextKey subtype, kept in field instance.
 */
public final class k7 extends TextKey {
    /**
     * The one shared instance. The public constructor still lets other code build more of them.
     */
    public static final k7 instance = new k7();

    public k7() {
        super(0);
    }
}
