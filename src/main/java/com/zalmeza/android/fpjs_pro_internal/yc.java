package com.zalmeza.android.fpjs_pro_internal;

import java.util.List;

/**
 * Holds two lists exactly as they were given. No copy or null check is made, so a change made to
 * the caller's list shows through a() and b().
 */
public final class yc {


    public final List a;

    public final List b;

    public yc(List firstList, List secondList) {
        this.a = firstList;
        this.b = secondList;
    }

    public final List a() {
        return this.a;
    }

    public final List b() {
        return this.b;
    }
}
