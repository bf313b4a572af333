package com.zalmeza.android.fpjs_pro_internal

import android.annotation.SuppressLint
import android.location.Location
import com.google.android.gms.location.LocationServices

internal typealias LocationRecord = NamedTimestamp

/** The names of all location providers. */
internal class ProvidersTask(private val collector: LocationCollector) : () -> List<String> {
    /**
     * Throws when the collector has no location manager.
     */
    override fun invoke(): List<String> = collector.locationManager!!.allProviders
}

/** The provider's last known location; with no provider, the fused client's last location. */
internal class LastLocationTask(
    private val collector: LocationCollector,
    private val provider: String?,
) : () -> Location? {
    constructor(collector: LocationCollector) : this(collector, null)

    /**
     * The caller must hold location permission, or these platform calls throw SecurityException.
     */
    @SuppressLint("MissingPermission")
    override fun invoke(): Location? = if (provider != null) {
        collector.locationManager!!.getLastKnownLocation(provider)
    } else {
        executeBlocking<Location?>(LastLocationRequester(LocationServices.getFusedLocationProviderClient(collector.context)))
    }
}

/** Whether the location is real, not set by a mock provider. */
internal class LocationCheckTask(private val location: Location) : () -> Boolean {
    /**
     * True from the platform means a mock provider set the location, so the task returns false.
     */
    @Suppress("DEPRECATION")
    override fun invoke(): Boolean = !location.isFromMockProvider
}

/** The location's time since boot, in nanoseconds. */
internal class LocationTimeTask(private val location: Location) : () -> Long {
    /**
     * This is time since boot, so it compares with SystemClock.elapsedRealtimeNanos() but not with
     * wall-clock time.
     */
    override fun invoke(): Long = location.elapsedRealtimeNanos
}

/** Hands a location, or null, to the callback. */
internal class LocationCallbackAdapter(private val callback: LocationCallback) : (Location?) -> Unit {
    override fun invoke(location: Location?) = callback.onResult(location)
}
