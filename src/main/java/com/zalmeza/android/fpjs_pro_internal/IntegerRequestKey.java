/*
 * Singleton ParameterKey whose key() supplies the entry name that IntegerRequest uses.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class IntegerRequestKey extends ParameterKey {

    public static final IntegerRequestKey instance = new IntegerRequestKey();

    public IntegerRequestKey() {
        super(0);
    }
}
