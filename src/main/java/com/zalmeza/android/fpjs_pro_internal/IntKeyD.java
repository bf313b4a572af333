/*
 * Shared ParameterKey instance; its key() text is its lower-case class name, "intkeyd".
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class IntKeyD extends ParameterKey {

    public static final IntKeyD instance = new IntKeyD();

    public IntKeyD() {
        super(0);
    }
}
