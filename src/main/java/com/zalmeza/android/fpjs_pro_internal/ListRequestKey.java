/*
 * Singleton ParameterKey whose key() text is the entry name that ListRequest entries use.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class ListRequestKey extends ParameterKey {

    public static final ListRequestKey instance = new ListRequestKey();

    public ListRequestKey() {
        super(0);
    }
}
