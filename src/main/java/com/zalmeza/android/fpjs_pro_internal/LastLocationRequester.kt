/*
 * Requests the fused client's last known location and passes success through an adapter to the
 * callback. A failure reports null, and a null client throws before any listener is attached.
 */
package com.zalmeza.android.fpjs_pro_internal

import com.google.android.gms.location.FusedLocationProviderClient

internal class LastLocationRequester(
    private val client: FusedLocationProviderClient?
) : (LocationCallback) -> Unit {
    override fun invoke(callback: LocationCallback) {
        client!!.lastLocation
            .addOnSuccessListener(LocationCallbackAdapter(callback)::invoke)
            .addOnFailureListener { _: Exception ->
                callback.onResult(null)
            }
    }
}
