package com.zalmeza.android.fpjs_pro_internal

internal class SourceValueGetter(
    private val holder: SignalCollector,
) : () -> SignalPartition {
    override fun invoke(): SignalPartition {
        // Throws ClassCastException if the source is not a SensorReader.
        return (holder.listener as SensorReader).readSensors()
    }
}
