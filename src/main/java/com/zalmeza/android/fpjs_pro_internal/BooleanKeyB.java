/*
 * A ParameterKey subtype with a static instance built with 0.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class BooleanKeyB extends ParameterKey {

    public static final BooleanKeyB instance = new BooleanKeyB();

    public BooleanKeyB() {
        super(0);
    }
}
