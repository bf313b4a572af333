package com.zalmeza.android.fpjs_pro_internal;

public final class SessionRecord {
    public final String label;
    public final Metadata metadata;
    public final TimestampHolder timestamp;

    /**
     * Groups a label, metadata and timestamp; none is checked for null.
     */
    public SessionRecord(String str, Metadata metadata, TimestampHolder timestampHolder) {
        this.label = str;
        this.metadata = metadata;
        this.timestamp = timestampHolder;
    }
}
