/*
 * Shared singleton subclass of ZeroArgLambdaBase, constructed with argument zero.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class DefaultConfigX3 extends ZeroArgLambdaBase {

    public static final DefaultConfigX3 INSTANCE = new DefaultConfigX3();

    public DefaultConfigX3() {
        super(0);
    }
}
