/*
 * Wraps single Context lookups as functions of a ServiceScope, one class per service or value, for
 * FingerprintRequestContext to run through ServiceLookup. System services are cast with as?, so an
 * absent service, or one of another type, becomes null instead of a cast failure.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.SensorManager
import android.location.Geocoder
import android.net.ConnectivityManager
import android.os.UserManager

/** What FingerprintRequestContext reads from its context; each gives null when the part is unavailable. The scope is ignored. */
internal class UserManagerServiceProvider(private val context: Context) : (ServiceScope) -> UserManager? {
    override fun invoke(scope: ServiceScope): UserManager? =
        context.getSystemService(Context.USER_SERVICE) as? UserManager
}

internal class SensorServiceProvider(private val context: Context) : (ServiceScope) -> SensorManager? {
    override fun invoke(scope: ServiceScope): SensorManager? =
        context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
}

internal class PackageManagerProvider(private val context: Context) : (ServiceScope) -> PackageManager? {
    /**
     * Unlike the system services above, this provider and the next two read Context properties
     * directly, with no cast.
     */
    override fun invoke(scope: ServiceScope): PackageManager? = context.packageManager
}

internal class ContentResolverProvider(private val context: Context) : (ServiceScope) -> ContentResolver? {
    override fun invoke(scope: ServiceScope): ContentResolver? = context.contentResolver
}

internal class ConnectivityServiceProvider(private val context: Context) : (ServiceScope) -> ConnectivityManager? {
    override fun invoke(scope: ServiceScope): ConnectivityManager? =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
}

internal class PackageNameProvider(private val context: Context) : (ServiceScope) -> String? {
    override fun invoke(scope: ServiceScope): String? = context.packageName
}

internal class GeocoderFactory(private val context: Context) : (ServiceScope) -> Geocoder? {
    /**
     * A new Geocoder is built on every call, so this provider never returns null itself.
     */
    override fun invoke(scope: ServiceScope): Geocoder? = Geocoder(context)
}

/** The directory that FileStorage writes under. */
internal class FilesDirProvider(private val context: Context) : (ServiceScope) -> String? {
    /**
     * Gives the absolute path of the app's private files directory.
     */
    override fun invoke(scope: ServiceScope): String? = context.filesDir.absolutePath
}
