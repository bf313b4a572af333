/*
 * Function object that reads the gsfId field from a DeviceIdResult; the companion keeps a shared
 * instance.
 */
package com.zalmeza.android.fpjs_pro_internal

import com.zalmeza.android.fingerprint.DeviceIdResult

internal class GsfIdSelector : (DeviceIdResult) -> Any? {
    override fun invoke(slot: DeviceIdResult): Any? { return slot.gsfId }
    companion object { val instance = GsfIdSelector() }
}
