/*
 * Adapts a location callback into a string function by passing each string straight to onResult.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class StringCallbackInvoker(private val callback: LocationCallback) : (String) -> Unit {
    override fun invoke(fingerprint: String) {
        callback.onResult(fingerprint)
    }
}
