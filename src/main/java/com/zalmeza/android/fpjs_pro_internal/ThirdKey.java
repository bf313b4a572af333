/*
 * Shared singleton ParameterKey subclass, built with superclass argument zero.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class ThirdKey extends ParameterKey {

    public static final ThirdKey instance = new ThirdKey();

    public ThirdKey() {
        super(0);
    }
}
