package com.zalmeza.android.fpjs_pro_internal;

/**
 * Singleton cache error, compared by identity.
 */
public final class CacheErrorA extends CacheError {
    public static final CacheErrorA INSTANCE = new CacheErrorA();
    public static final CacheErrorA instance = INSTANCE;

    public CacheErrorA() {
        super(0);
    }
}
