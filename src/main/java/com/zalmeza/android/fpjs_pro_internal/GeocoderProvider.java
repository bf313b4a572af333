/*
 * Keeps a Context, LocationManager and Geocoder together as one dependency. isGeocoderPresent is
 * static and needs no instance: it forwards to the platform's Geocoder.isPresent, which returns
 * false on devices that have no geocoding service. The stored Geocoder is kept even when no
 * service is present.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.content.Context;
import android.location.Geocoder;
import android.location.LocationManager;

public final class GeocoderProvider {

    public final Context context;
    public final LocationManager locationManager;
    public final Geocoder geocoder;

    public GeocoderProvider(
            final Context context,
            final LocationManager locationManager,
            final Geocoder geocoder
    ) {
        this.context = context;
        this.locationManager = locationManager;
        this.geocoder = geocoder;
    }

    public static boolean isGeocoderPresent() {
        return Geocoder.isPresent();
    }
}
