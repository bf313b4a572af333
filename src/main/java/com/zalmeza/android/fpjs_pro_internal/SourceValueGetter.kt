/*
 * Reads the current sensor partition from the holder's listener each time it is invoked.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class SourceValueGetter(
    private val holder: SignalCollector,
) : () -> SignalPartition {
    override fun invoke(): SignalPartition {
        return holder.listener.readSensors()
    }
}
