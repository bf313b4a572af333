package com.zalmeza.android.fpjs_pro_internal;

public final class LongTriple {
    public final long firstVisit;
    public final long lastVisit;
    public final long lastSessionId;

    public LongTriple(long firstVisit, long lastVisit, long lastSessionId) {
        this.firstVisit = firstVisit;
        this.lastVisit = lastVisit;
        this.lastSessionId = lastSessionId;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || 
            (obj instanceof LongTriple && 
             this.firstVisit == ((LongTriple) obj).firstVisit && 
             this.lastVisit == ((LongTriple) obj).lastVisit &&
             this.lastSessionId == ((LongTriple) obj).lastSessionId);
    }

    @Override
    public final int hashCode() {
        return Long.valueOf(lastSessionId).hashCode() + (
                (Long.valueOf(firstVisit).hashCode() * 31 +
                Long.valueOf(lastVisit).hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "";
    }
}
