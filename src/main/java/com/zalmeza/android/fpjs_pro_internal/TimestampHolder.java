/*
 * Wraps a single long timestamp in an immutable final field.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class TimestampHolder {
    public final long timestampMillis;

    public TimestampHolder(long timestampMillis) {
        this.timestampMillis = timestampMillis;
    }
}
