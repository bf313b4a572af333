package com.zalmeza.android.fpjs_pro_internal

internal class StringCallbackInvoker(private val callback: LocationCallback) : (Any?) -> Unit {
    override fun invoke(locationInfo: Any?) {
        // A non-String, non-null value throws ClassCastException here.
        callback.onResult(locationInfo as String?)
    }
}
