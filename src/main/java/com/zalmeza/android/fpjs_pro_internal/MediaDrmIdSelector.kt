/*
 * Function object that reads the mediaDrmId field from a DeviceIdResult; the companion keeps a
 * shared instance.
 */
package com.zalmeza.android.fpjs_pro_internal

import com.zalmeza.android.fingerprint.DeviceIdResult

internal class MediaDrmIdSelector : (DeviceIdResult) -> Any? {
    override fun invoke(item: DeviceIdResult): Any? { return item.mediaDrmId }
    companion object { val instance = MediaDrmIdSelector() }
}
