/*
 * Shared ParameterKey instance; its key() text is its lower-case class name, "longkeyc".
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class LongKeyC extends ParameterKey {

    public static final LongKeyC instance = new LongKeyC();

    public LongKeyC() {
        super(0);
    }
}
