/*
 * Shared ConverterBase singleton; construction passes 0 to the base constructor.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class ValueConverterTwo extends ConverterBase {
    public static final ValueConverterTwo instance = new ValueConverterTwo();

    public ValueConverterTwo() {
        super(0);
    }
}
