/*
 * Shared ParameterKey instance; its key() text is its lower-case class name, "intkeye".
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class IntKeyE extends ParameterKey {

    public static final IntKeyE instance = new IntKeyE();

    public IntKeyE() {
        super(0);
    }
}
