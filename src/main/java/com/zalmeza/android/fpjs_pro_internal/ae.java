package com.zalmeza.android.fpjs_pro_internal;

/**
 * Base of the singletons xd, yd and zd; the int constructor ignores its argument.
 */
public abstract class ae {

    /**
     * marker is dropped, so subclasses may pass any value.
     */
    public ae(int marker) {
    }
}
