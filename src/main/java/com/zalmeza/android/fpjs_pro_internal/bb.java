package com.zalmeza.android.fpjs_pro_internal;

/**
 * Base of the singletons xa, ya and za; the int constructor ignores its argument.
 */
public abstract class bb {

    /**
     * marker is dropped, so subclasses may pass any value.
     */
    public bb(int marker) {
    }
}
