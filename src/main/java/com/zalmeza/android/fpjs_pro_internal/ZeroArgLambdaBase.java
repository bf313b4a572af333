package com.zalmeza.android.fpjs_pro_internal;

/**
 * A LambdaBase that takes no arguments.
 */
public abstract class ZeroArgLambdaBase extends LambdaBase {

    /**
     * marker goes unchanged to LambdaBase.
     */
    public ZeroArgLambdaBase(int marker) {
        super(marker);
    }
}
