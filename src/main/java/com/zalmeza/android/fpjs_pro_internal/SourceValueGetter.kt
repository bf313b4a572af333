package com.zalmeza.android.fpjs_pro_internal

internal class SourceValueGetter(
    private val holder: SignalCollector,
) : () -> Any {
    override fun invoke(): Any {
        // Throws ClassCastException if the source is not a SensorReader.
        return (holder.sensorSource as SensorReader).read()
    }
}
