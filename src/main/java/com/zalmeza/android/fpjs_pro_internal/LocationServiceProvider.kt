/*
 * Fetches the location system service from the held context; the scope is ignored, and a failed
 * cast returns null.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.location.LocationManager

internal class LocationServiceProvider(private val context: Context) : (ServiceScope) -> LocationManager? {
    override fun invoke(scope: ServiceScope): LocationManager? =
        context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
}
