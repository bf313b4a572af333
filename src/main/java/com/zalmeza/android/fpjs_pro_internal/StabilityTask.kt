/*
 * Starts a fingerprint request at a fixed stability level through the collector's fingerprinter.
 * It wraps the caller's LocationCallback in StringCallbackInvoker to serve as the listener.
 */
package com.zalmeza.android.fpjs_pro_internal

import com.zalmeza.android.fingerprint.signal_providers.StabilityLevel

internal class StabilityTask(
    private val component: SignalCollector,
    private val stability: StabilityLevel
) : (LocationCallback) -> Unit {
    /**
     * Each invocation starts a new request, and the version is read from the collector at call
     * time.
     */
    override fun invoke(callback: LocationCallback) {
        val receiver = component.fingerprinter
        // The hasher is left at the library's default
        receiver.getFingerprint(
            version = component.version,
            stabilityLevel = stability,
            listener = StringCallbackInvoker(callback)
        )
    }
}
