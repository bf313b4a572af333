/*
 * Singleton ParameterKey supplying the key text that MapRequest entries use.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class MapRequestKey extends ParameterKey {

    public static final MapRequestKey instance = new MapRequestKey();

    public MapRequestKey() {
        super(0);
    }
}
