package com.zalmeza.android.fpjs_pro_internal;

/**
 * One shared instance of this a0 subtype; the constructor passes 0 to a0.
 */
public final class y extends a0 {
    public static final y a = new y();

    public y() {
        super(0);
    }
}
