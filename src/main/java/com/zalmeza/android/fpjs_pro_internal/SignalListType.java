/*
 * Shared ParameterKey instance whose key() text is its lower-case class name, "signallisttype".
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class SignalListType extends ParameterKey {

    public static final SignalListType instance = new SignalListType();

    public SignalListType() {
        super(0);
    }
}
