package com.zalmeza.android.fpjs_pro_internal;

/**
 * Base of the two parse modes, y (active) and z (inactive).
 */
public abstract class a0 extends ParseMode {

    public a0(int marker) {
        super(marker);
    }
}
