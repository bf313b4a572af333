/*
 * Predicate that is true when a number truncates to zero as a Long, so 0.7 counts as zero.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class LongIsZeroCheck : (Number) -> Boolean {
    override fun invoke(n: Number): Boolean {
        return n.toLong() == 0L
    }

    companion object {
        val instance = LongIsZeroCheck()
    }
}
