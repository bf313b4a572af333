/*
 * Predicate object that returns true only for a zero-length string.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object EmptyStringCheck2 : (String) -> Boolean {
    override fun invoke(p1: String): Boolean {
        return p1.isEmpty()
    }
}
