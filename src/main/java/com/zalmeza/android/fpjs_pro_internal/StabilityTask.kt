package com.zalmeza.android.fpjs_pro_internal

import com.zalmeza.android.fingerprint.signal_providers.StabilityLevel

internal class StabilityTask(
    private val component: com.zalmeza.android.fpjs_pro_internal.SignalCollector,
    private val stability: StabilityLevel
) : (Any?) -> Unit {
    /**
     * The stability level is fixed when the task is built. The fingerprint result reaches the
     * callback through StringCallbackInvoker.
     */
    override fun invoke(p1: Any?) {
        // Unchecked cast: throws if p1 is null or not a LocationCallback.
        val callback = p1 as com.zalmeza.android.fpjs_pro_internal.LocationCallback
        val receiver = component.fingerprinter
        // The hasher is left at the library's default
        receiver.getFingerprint(
            version = component.version,
            stabilityLevel = stability,
            listener = StringCallbackInvoker(callback)
        )
    }
}
