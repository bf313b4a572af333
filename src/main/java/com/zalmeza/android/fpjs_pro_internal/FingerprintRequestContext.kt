package com.zalmeza.android.fpjs_pro_internal

import android.content.ContentResolver
import android.content.pm.PackageManager
import android.hardware.SensorManager
import android.os.UserManager
import com.zalmeza.android.fingerprint.Fingerprinter
import com.zalmeza.android.fingerprint.fingerprinting_signals.FingerprintingSignalsProvider

internal typealias FingerprintRequestContext = y1

internal val y1.userManager: UserManager? get() = a
internal val y1.sensorManager: SensorManager? get() = b
internal val y1.packageManager: PackageManager? get() = c
internal val y1.contentResolver: ContentResolver? get() = d
internal val y1.packageName: String get() = e
internal val y1.deviceSettings: b0 get() = f
internal val y1.sessionId: String get() = g
internal val y1.sampleRange: IntRange get() = h
internal val y1.cache: Cipher get() = i
internal val y1.fingerprinter: Fingerprinter get() = j
internal val y1.signalsProvider: FingerprintingSignalsProvider? get() = k
internal val y1.version: Fingerprinter.Version get() = l
internal val y1.dispatcher: ParameterKey get() = m
internal val y1.networkInfo: NetworkHolder get() = n
internal val y1.screenInfo: PlaceholderC get() = o_2
internal val y1.cpuInfo: Thresholds get() = p
internal val y1.sensorCollector: InstalledAppsCollector get() = q
internal val y1.locationCollector: LocationCollector get() = r
internal val y1.telephonyInfo: PermissionChecker get() = s
internal val y1.geoCollector: SensorCollector get() = t
internal val y1.gpuInfo: TelephonyHolder get() = u
internal val y1.appInfo: ContentStorage get() = v
internal val y1.signalsSource: CacheStore get() = w
