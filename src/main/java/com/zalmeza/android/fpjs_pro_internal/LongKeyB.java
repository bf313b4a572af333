/*
 * Shared ParameterKey instance; its key() text is its lower-case class name, "longkeyb".
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class LongKeyB extends ParameterKey {

    public static final LongKeyB instance = new LongKeyB();

    public LongKeyB() {
        super(0);
    }
}
