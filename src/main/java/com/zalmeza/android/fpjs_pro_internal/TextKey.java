package com.zalmeza.android.fpjs_pro_internal;

/**
 * A ParameterKey whose text text() gives.
 */
public abstract class TextKey extends ParameterKey {

    public TextKey(int marker) {
        super(marker);
    }

    /**
     * Gives the same string as key(). Only the name differs.
     */
    public final String text() {
        return key();
    }
}
