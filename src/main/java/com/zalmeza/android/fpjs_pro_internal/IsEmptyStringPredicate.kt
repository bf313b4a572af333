/*
 * Predicate object that is true only for a zero-length string.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object IsEmptyStringPredicate : (String) -> Boolean {
    override fun invoke(p1: String) = p1.isEmpty()
}
