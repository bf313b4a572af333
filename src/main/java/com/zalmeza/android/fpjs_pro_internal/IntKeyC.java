/*
 * Shared singleton ParameterKey subclass; the superclass receives zero.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class IntKeyC extends ParameterKey {

    public static final IntKeyC instance = new IntKeyC();

    public IntKeyC() {
        super(0);
    }
}
