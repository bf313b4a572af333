/*
 * Immutable pair of a name string and a long timestamp, both stored as given.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class NamedTimestamp {
    public final String name;
    public final long timestamp;

    public NamedTimestamp(String str, long timestamp) {
        this.name = str;
        this.timestamp = timestamp;
    }
}
