/*
 * A CacheError subtype in which INSTANCE and instance name the same object, built with 0 passed
 * up.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class CacheCorruptError extends CacheError {

    public static final CacheCorruptError INSTANCE = new CacheCorruptError();
    public static final CacheCorruptError instance = INSTANCE;

    public CacheCorruptError() {
        super(0);
    }
}
