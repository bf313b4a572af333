/*
 * Final class with no fields or methods, so its instances carry no state.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class EmptyHolder {
}
