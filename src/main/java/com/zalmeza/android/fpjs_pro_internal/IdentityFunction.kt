/*
 * Function object that returns its argument unchanged, for any input.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object IdentityFunction : (Any?) -> Any? {
    override fun invoke(p1: Any?) = p1
}
