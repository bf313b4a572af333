package com.zalmeza.android.fpjs_pro_internal;

import java.util.List;

/**
 * Holds two lists exactly as they were given. No copy or null check is made, so a change made to
 * the caller's list shows through first() and second().
 */
public final class SignalPartition {


    public final List first;

    public final List second;

    /**
     * Either list may be null, and first() and second() then return null as well.
     */
    public SignalPartition(List firstList, List secondList) {
        this.first = firstList;
        this.second = secondList;
    }

    public final List first() {
        return this.first;
    }

    public final List second() {
        return this.second;
    }
}
