package com.zalmeza.android.fpjs_pro_internal;

import kotlin.ranges.IntRange;

/**
 * The range of settings host indexes that UrlBuilder picks from.
 */
public final class HostIndexRange {

    /**
     * A single index, so HostIndexTask always picks index 0.
     */
    private static final IntRange RANGE = new IntRange(0, 0);

    public static IntRange get() {
        return RANGE;
    }
}
