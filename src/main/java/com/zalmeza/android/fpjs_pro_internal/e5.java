package com.zalmeza.android.fpjs_pro_internal;

/**
 * One shared instance of this TextKey subtype, kept in field instance.
 */
public final class e5 extends TextKey {
    /**
     * The one shared instance. The public constructor still lets other code build more of them.
     */
    public static final e5 instance = new e5();

    public e5() {
        super(0);
    }
}
