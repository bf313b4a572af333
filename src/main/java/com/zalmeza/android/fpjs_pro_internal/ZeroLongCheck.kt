/*
 * Predicate that is true when a number truncates to zero as a Long, e.g. -0.4 gives true.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class ZeroLongCheck : (Number) -> Boolean {
    override fun invoke(number: Number): Boolean {
        return number.toLong() == 0L
    }
    companion object { val instance = ZeroLongCheck() }
}
