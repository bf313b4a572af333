/*
 * Abstract base for cache entries that keep their content as a byte payload.
 */
package com.zalmeza.android.fpjs_pro_internal;

public abstract class BaseCacheEntry extends BytePayload {
    public BaseCacheEntry(final byte[] content) {
        super(content);
    }
}
