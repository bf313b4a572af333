package com.zalmeza.android.fpjs_pro_internal;

/**
 * Mode in which a settings reply was parsed; the int constructor ignores its argument.
 */
public abstract class ParseMode {

    /**
     * Subclasses pass 0; nothing is stored.
     */
    public ParseMode(int marker) {
    }
}
