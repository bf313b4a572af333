/*
 * Shared ConverterBase singleton; construction passes 0 to the base constructor.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class ValueConverterThree extends ConverterBase {
    public static final ValueConverterThree instance = new ValueConverterThree();

    public ValueConverterThree() {
        super(0);
    }
}
