/*
 * Final class with no members other than its shared INSTANCE singleton.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class Instance {

    public static final Instance INSTANCE = new Instance();
}
