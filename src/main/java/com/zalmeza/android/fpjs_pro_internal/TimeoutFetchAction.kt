/*
 * Runs a FetchTask on the holder's network holder, waiting at most 1000 ms. When that call yields
 * no value, it returns SensorFlags with all three fields null.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class TimeoutFetchAction(
    private val holder: SignalCollector,
) : () -> SensorFlags {
    override fun invoke(): SensorFlags {
        return Async.runWithTimeout(1000L, FetchTask(holder.networkHolder))
            .getOrDefault(SensorFlags(null, null, null))
    }
}
