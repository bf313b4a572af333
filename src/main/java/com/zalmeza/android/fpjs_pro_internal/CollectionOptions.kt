package com.zalmeza.android.fpjs_pro_internal

/**
 * Collection settings: the apps source; two sensors, each enabled, time limit (ms), event count
 * and delay (µs); then geo enabled, location enabled, time limit (ms) and geocoder result count.
 */
internal class CollectionOptions(
    @JvmField val appsSource: AppsSource,
    @JvmField val enabledSeven: Boolean,
    @JvmField val timeoutOne: Long,
    @JvmField val countNineteen: Int,
    @JvmField val countTwo: Int,
    @JvmField val enabledB: Boolean,
    @JvmField val timeoutB: Long,
    @JvmField val countC: Int,
    @JvmField val countD: Int,
    @JvmField val enabledC: Boolean,
    @JvmField val enabledD: Boolean,
    @JvmField val timeoutC: Long,
    @JvmField val countE: Int,
)

/** Which installed apps are listed: all, the system ones, or none. */
internal sealed class AppsSource

internal object AppsSourceAll : AppsSource()

internal object AppsSourceSystem : AppsSource()

/**
 * DEFAULT_SETTINGS picks this one, so by default no apps are listed.
 */
internal object AppsSourceNone : AppsSource()
