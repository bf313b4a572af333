/*
 * Shared ConverterBase singleton; construction passes 0 to the base constructor.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class ValueConverterOne extends ConverterBase {
    public static final ValueConverterOne instance = new ValueConverterOne();

    public ValueConverterOne() {
        super(0);
    }
}
