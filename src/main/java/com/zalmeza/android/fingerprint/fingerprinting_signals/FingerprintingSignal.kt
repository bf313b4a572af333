package com.zalmeza.android.fingerprint.fingerprinting_signals

import com.zalmeza.android.fingerprint.signal_providers.StabilityLevel

/** One device reading, taken on first use; the fingerprints of [level] and above include it. */
class FingerprintingSignal<out T> internal constructor(internal val level: StabilityLevel, read: () -> T) {
    /**
     * Read once on first access and then cached, so later changes on the device are not seen.
     */
    val value: T by lazy(read)
}
