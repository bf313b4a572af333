package com.zalmeza.android.fpjs_pro_internal;

/**
 * One shared instance of this TextKey subtype, kept in field instance.
 */
public final class f5 extends TextKey {
    /**
     * The one shared instance. The public constructor still lets other code build more of them.
     */
    public static final f5 instance = new f5();

    public f5() {
        super(0);
    }
}
