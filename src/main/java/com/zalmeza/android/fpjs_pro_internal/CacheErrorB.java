package com.zalmeza.android.fpjs_pro_internal;

/**
 * Singleton cache error, compared by identity.
 */
public final class CacheErrorB extends CacheError {

    public static final CacheErrorB INSTANCE = new CacheErrorB();
    public static final CacheErrorB instance = INSTANCE;

    public CacheErrorB() {
        super(0);
    }
}
