/*
 * Collects, for each location provider, its name and an elapsed-nanos value taken from its last
 * known location, running each lookup as a task under a 1000 ms timeout. collectLocations first
 * lists the providers with ProvidersTask. It then fetches each provider's last location with
 * LastLocationTask and passes it to createLocationInfo. That method keeps an entry only when
 * LocationCheckTask yields true, and it takes the time value from LocationTimeTask.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class LocationCollector {

    public final Context context;
    public final LocationManager locationManager;

    public LocationCollector(
            final Context context,
            final LocationManager locationManager
    ) {
        this.context = context;
        this.locationManager = locationManager;
    }

    public final ArrayList collectLocations() {
        // When the timed run yields no list, this falls back to an empty list, so the loop does
        // not run and the method returns an empty list.
        final Iterable providers = (List) ResultUnwrapper.getOrDefault(Async.runWithTimeout(1000L, new ProvidersTask(this)), CollectionsKt.emptyList());
        final ArrayList locations = new ArrayList();
        for (String currentProvider : (Iterable<String>) providers) {
            // Each provider costs up to three timed runs. Example: with three providers there are
            // up to ten one-second waits, one for the list and three for each provider.
            final Location location = (Location) ResultUnwrapper.getOrDefault(Async.runWithTimeout(1000L, new LastLocationTask(this, currentProvider)), null);
            final NamedTimestamp info = createLocationInfo(location, currentProvider);
            if (info != null) {
                locations.add(info);
            }
        }
        return locations;
    }

    /**
     * Returns null for a null location or for a check that is false or has no result. A missing
     * time does not drop the entry; it becomes 0 instead.
     */
    public static NamedTimestamp createLocationInfo(
            final Location location,
            final String locationProvider
    ) {
        if (location == null) return null;
        final boolean result = (Boolean) ResultUnwrapper.getOrDefault(Async.runWithTimeout(1000L, new LocationCheckTask(location)), Boolean.FALSE);
        if (!result) return null;
        final long elapsedNanos = ((Number) ResultUnwrapper.getOrDefault(Async.runWithTimeout(1000L, new LocationTimeTask(location)), Long.valueOf(0L))).longValue();
        return new NamedTimestamp(locationProvider, elapsedNanos);
    }
}
