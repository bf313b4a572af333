/*
 * A ParameterKey subtype with a static instance that passes 0 upward.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class CacheDirName extends ParameterKey {

    public static final CacheDirName instance = new CacheDirName();

    public CacheDirName() {
        super(0);
    }
}
