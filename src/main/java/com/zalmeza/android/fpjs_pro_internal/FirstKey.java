/*
 * Shared ParameterKey instance; its key() text is its lower-case class name, "firstkey".
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class FirstKey extends ParameterKey {

    public static final FirstKey instance = new FirstKey();

    public FirstKey() {
        super(0);
    }
}
