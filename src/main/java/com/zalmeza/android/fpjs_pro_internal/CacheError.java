/*
 * Abstract base whose int constructor ignores its marker and delegates to the no-argument
 * constructor.
 */
package com.zalmeza.android.fpjs_pro_internal;

public abstract class CacheError {
    public CacheError(int marker) {
        this();
    }

    public CacheError() {}
}
