/*
 * Singleton ParameterKey subclass whose constructor passes zero to the superclass.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class TransportKey extends ParameterKey {

    public static final TransportKey instance = new TransportKey();

    public TransportKey() {
        super(0);
    }
}
