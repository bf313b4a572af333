/*
 * A ParameterKey subtype whose static instance is built with 0 passed up.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class CacheValueIntKey extends ParameterKey {

    public static final CacheValueIntKey instance = new CacheValueIntKey();

    public CacheValueIntKey() {
        super(0);
    }
}
