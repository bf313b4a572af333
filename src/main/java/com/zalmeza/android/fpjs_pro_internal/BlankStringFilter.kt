/*
 * Predicate that is true only for a string of length zero, so whitespace-only strings return
 * false.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object BlankStringFilter : (String) -> Boolean {
    override fun invoke(value: String): Boolean {
        return value.isEmpty()
    }
}
