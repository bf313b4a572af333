/*
 * Turns device readings into a hashed fingerprint and reads two device ids, calling each listener
 * before the call returns. getFingerprint keeps the provider's signals up to a stability level,
 * joins their values under the version name and hashes the text. getDeviceId reads each id
 * separately, so one failed read gives null without affecting the other.
 */
package com.zalmeza.android.fingerprint

import android.content.Context
import android.media.MediaDrm
import android.net.Uri
import com.zalmeza.android.fingerprint.fingerprinting_signals.FingerprintingSignalsProvider
import com.zalmeza.android.fingerprint.signal_providers.StabilityLevel
import java.security.MessageDigest
import java.util.UUID

class Fingerprinter internal constructor(
    private val context: Context,
    val fingerprintingSignalsProvider: FingerprintingSignalsProvider,
) {
    enum class Version { V_5 }

    /** Gives the SHA-256 hex of the version and of the signals that [stabilityLevel] takes. */
    fun getFingerprint(version: Version, stabilityLevel: StabilityLevel, listener: (String) -> Unit) {
        // Enum order decides the filter: UNIQUE keeps all three levels and STABLE keeps only
        // STABLE signals. The order of the kept signals follows the provider's list.
        val signals = fingerprintingSignalsProvider.signals.filter { it.level <= stabilityLevel }
        // Signals "a" and "b" hash the text "V_5\na\nb", and no signals hash "V_5\n".
        listener(sha256(signals.joinToString("\n", version.name + "\n") { it.value.toString() }.toByteArray()))
    }

    fun getDeviceId(version: Version, listener: (DeviceIdResult) -> Unit) {
        listener(DeviceIdResult(gsfId(), mediaDrmId()))
    }

    /** The Google Services Framework's android_id, in hex. */
    private fun gsfId(): String? = runCatching {
        context.contentResolver.query(GSF_URI, null, null, arrayOf("android_id"), null)?.use {
            // Column 1 holds a decimal number, which is rewritten in base 16, so "255" gives "ff".
            if (it.moveToFirst() && it.columnCount >= 2) it.getString(1)?.toLong()?.toString(16) else null
        }
    }.getOrNull()

    /** The hash of the Widevine DRM's device unique id. */
    private fun mediaDrmId(): String? = runCatching {
        val drm = MediaDrm(WIDEVINE_UUID)
        try {
            sha256(drm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID))
        } finally {
            drm.close()
        }
    }.getOrNull()

    private fun sha256(bytes: ByteArray) =
        MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }

    private companion object {
        val GSF_URI: Uri = Uri.parse("content://com.google.android.gsf.gservices")
        val WIDEVINE_UUID = UUID.fromString("edef8ba9-79d6-4ace-a3c8-27dcd51d21ed")
    }
}
