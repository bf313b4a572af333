package com.zalmeza.android.fpjs_pro_internal;

/**
 * Key singleton built with marker 0.
 */
public final class ProductKey extends ParameterKey {

    public static final ProductKey instance = new ProductKey();

    public ProductKey() {
        super(0);
    }

}
