package com.zalmeza.android.fpjs_pro_internal;

/**
 * A LambdaBase that converts one value.
 */
public abstract class ConverterBase extends LambdaBase {

    /**
     * The marker goes straight to LambdaBase, and this class adds nothing else.
     */
    public ConverterBase(int marker) {
        super(marker);
    }
}
