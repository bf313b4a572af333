/*
 * Predicate that is true for a zero-length string; the companion holds one shared instance.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class StringIsEmptyCheck : (String) -> Boolean {
    override fun invoke(base: String): Boolean {
        return base.isEmpty()
    }
    companion object { val instance = StringIsEmptyCheck() }
}
