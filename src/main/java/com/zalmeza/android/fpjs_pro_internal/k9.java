package com.zalmeza.android.fpjs_pro_internal;

/**
 * A ParameterKey whose text a() gives.
 */
public abstract class k9 extends ParameterKey {

    public k9(int marker) {
        super(marker);
    }

    public final String a() {
        return key();
    }
}
