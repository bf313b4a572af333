// Stand-in for Google Play services' fused location client (not served): the last location is the
// newest of LocationManager's last known locations over the enabled providers.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import com.google.android.gms.tasks.Task;

public class FusedLocationProviderClient {
    private final Context context;

    public FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    /** Succeeds with null when no provider knows a location; fails without permission. */
    @SuppressWarnings("MissingPermission")
    public Task<Location> getLastLocation() {
        try {
            LocationManager manager = context.getSystemService(LocationManager.class);
            Location newest = null;
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) newest = location;
            }
            // Already finished; the real client's task completes after this call returns.
            return new Task<>(newest, null);
        } catch (Exception e) {
            return new Task<>(null, e);
        }
    }
}
