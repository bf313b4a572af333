package com.zalmeza.android.fpjs_pro_internal;

/**
 * Key singleton built with marker 0.
 */
public final class ResponseKeys extends ParameterKey {

    public static final ResponseKeys instance = new ResponseKeys();

    public ResponseKeys() {
        super(0);
    }
}
