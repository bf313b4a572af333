/*
 * A CacheError subtype whose INSTANCE and instance fields hold one object built with 0.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class CacheMissingError extends CacheError {
    public static final CacheMissingError INSTANCE = new CacheMissingError();
    public static final CacheMissingError instance = INSTANCE;

    public CacheMissingError() {
        super(0);
    }
}
