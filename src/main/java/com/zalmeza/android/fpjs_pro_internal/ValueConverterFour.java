/*
 * Shared ConverterBase singleton; construction passes 0 to the base constructor.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class ValueConverterFour extends ConverterBase {
    public static final ValueConverterFour instance = new ValueConverterFour();

    public ValueConverterFour() {
        super(0);
    }
}
