/*
 * Shared LambdaBase singleton; constructing it passes 0 to the base constructor.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class IdentityFunction2 extends LambdaBase {
    public static final IdentityFunction2 instance = new IdentityFunction2();

    public IdentityFunction2() {
        super(0);
    }
}
