package com.zalmeza.android.fpjs_pro_internal

import android.annotation.SuppressLint
import android.location.LocationManager

/** Reads where the device was last seen by each location provider, with the country found there. */
internal class SensorCollector(
    val geocoderProvider: GeocoderProvider,
    val permissionChecker: PermissionChecker,
) {
    /** Null when the provider has no last location; throws without permission. */
    @Suppress("DEPRECATION")
    @SuppressLint("MissingPermission")
    fun read(provider: String, maxResults: Int): SensorReading? {
        // Throws when the geocoder provider has no location manager.
        val location = geocoderProvider.locationManager!!.getLastKnownLocation(provider) ?: return null
        // A geocoding error, including a null geocoder, only loses the country; the reading is
        // still returned.
        val address = runCatching {
            geocoderProvider.geocoder!!.getFromLocation(location.latitude, location.longitude, maxResults)
                ?.firstOrNull()
        }.getOrNull()
        // location.time is wall-clock milliseconds, unlike elapsedRealtimeNanos.
        return SensorReading(provider, location.isFromMockProvider, address?.countryCode, location.time)
    }
}

/** One provider's reading: its name, whether the location was mocked, the country and the time. */
internal data class SensorReading(
    val parameter: String,
    val flag: Boolean,
    val value: String?,
    val timestamp: Long,
)

/** The passive provider's reading. */
internal class SensorSampleTask(
    private val collector: SensorCollector,
    private val maxResults: Int,
) : () -> SensorReading? {
    /**
     * Reads only the passive provider; SensorBatchTask leaves it out.
     */
    override fun invoke(): SensorReading? = collector.read(LocationManager.PASSIVE_PROVIDER, maxResults)
}

/** The readings of the other enabled providers, added to [out] one by one. */
internal class SensorBatchTask(
    private val collector: SensorCollector,
    private val maxResults: Int,
    private val out: MutableList<SensorReading?>,
) : () -> Unit {
    override fun invoke() {
        // getProviders(true) lists only enabled providers. The passive provider is dropped because
        // SensorSampleTask reads it.
        collector.geocoderProvider.locationManager!!.getProviders(true)
            .filter { it != LocationManager.PASSIVE_PROVIDER }
            .forEach { out.add(collector.read(it, maxResults)) }
    }
}

/** The location kinds the app may read; with none, SignalCollector skips the location pass. */
internal typealias SensorListReader = ReadKindsTask

internal sealed class SensorError

internal object SensorListEmpty : SensorError()

internal object SensorsNotSupported : SensorError()

internal object SensorsDisabled : SensorError()

internal object SensorCollectionFailed : SensorError()
