/*
 * A ParameterKey subtype with a static instance whose constructor passes 0 to ParameterKey.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class CacheValueLongKey extends ParameterKey {

    public static final CacheValueLongKey instance = new CacheValueLongKey();

    public CacheValueLongKey() {
        super(0);
    }
}
