/*
 * Shared singleton ParameterKey subclass, created with superclass argument zero.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class FlagKey extends ParameterKey {

    public static final FlagKey instance = new FlagKey();

    public FlagKey() {
        super(0);
    }
}
