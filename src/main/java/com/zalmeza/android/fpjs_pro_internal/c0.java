package com.zalmeza.android.fpjs_pro_internal;

import kotlin.ranges.IntRange;

/**
 * The range of settings host indexes that UrlBuilder picks from.
 */
public final class c0 {

    private static final IntRange RANGE = new IntRange(0, 0);

    public static IntRange a() {
        return RANGE;
    }
}
