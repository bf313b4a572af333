/*
 * Gathers device signals and wraps most of them as a value plus an outcome that says why a value
 * is missing. Cache, data-connection and sensor reads catch their own failures and map them to
 * null data with an Unavailable, Disabled, Denied or Skipped outcome, while the device id and
 * stability readers return null on failure. Sensor sampling spends one timeout budget on a first
 * sample and then on further batches. Installed apps are loaded in parallel chunks, one chunk per
 * processor, and appsInfo and deviceInfo are built lazily from this collector.
 */
package com.zalmeza.android.fpjs_pro_internal

import com.zalmeza.android.fingerprint.DeviceIdResult
import com.zalmeza.android.fingerprint.Fingerprinter
import com.zalmeza.android.fingerprint.fingerprinting_signals.FingerprintingSignalsProvider
import com.zalmeza.android.fingerprint.signal_providers.StabilityLevel

internal class SignalCollector(
    val packageRepository: MarkerInterface,
    listener: ListenerImpl,
    val userManagerProvider: UserManagerProvider,
    val packageName: String,
    val fingerprinter: Fingerprinter,
    val signalsProvider: FingerprintingSignalsProvider?,
    val options: CollectionOptions,
    val longTripleReader: LongTripleReader,
    val adbStatusProvider: ContentResolverHolder,
    val propertyReader: PropertyReader,
    val accessibilityInfoProvider: Limits,
    val version: Fingerprinter.Version,
    val networkHolder: NetworkHolder,
    val logger: SignalLogger,
    val entriesProvider: EntriesProvider,
    val installedAppsCollector: InstalledAppsCollector,
    val locationProvider: LocationCollector,
    val permissionChecker: PermissionChecker,
    val sensorCollector: SensorCollector,
    val telephonyHolder: TelephonyHolder,
    val cacheStore: CacheStore,
) {

    val listener: ListenerImpl = listener

    /**
     * The cache is read while holding the lock on cacheStore itself, so other code that locks the
     * same store cannot interleave with the read.
     */
    fun getCachedState(): CacheState {
        val cached = synchronized(cacheStore) {
            when (val read = cacheStore.read()) {
                is Ok -> read
                is Err -> Err(
                    when (read.error) {
                        CacheDisabledError -> CacheStateDisabled
                        CacheUnavailableError -> CacheStateUnavailable
                    }
                )
            }
        }
        // On success the data map holds the entry age and count under their keys; on failure the
        // data is null and only the outcome differs.
        return when (cached) {
            is Ok -> CacheState(
                mapOf(
                    CacheAgeKey.key to cached.value.age,
                    CacheCountKey.key to cached.value.count
                ),
                OkOutcome
            )

            is Err -> CacheState(
                null,
                when (cached.error) {
                    CacheStateUnavailable -> UnavailableOutcome.instance
                    CacheStateDisabled -> DisabledOutcome.instance
                }
            )
        }
    }

    /**
     * Maps the connection state to a fixed code from 0 (unknown) to 6 (handover in progress); a
     * missing telephony manager or an unlisted state code yields null with an Unavailable outcome.
     */
    fun getMobileDataState(): DataStateResult {
        val data = runSafelyToResult(TelephonyDataStateReader(telephonyHolder))
        return when (data) {
            is Ok -> {
                val state = when (data.value) {
                    DataConnectionStateUnknown -> 0
                    DataConnectionStateDisconnected -> 1
                    DataConnectionStateConnecting -> 2
                    DataConnectionStateConnected -> 3
                    DataConnectionStateSuspended -> 4
                    DataConnectionStateDisconnecting -> 5
                    DataConnectionStateHandoverInProgress -> 6
                }
                DataStateResult(state, OkOutcome)
            }

            is Err -> {
                DataStateResult(null, UnavailableOutcome.instance)
            }
        }
    }

    fun getDeviceIdFrom(
        getDeviceId: (DeviceIdResult) -> String,
    ): String? {
        // Runs the device id request synchronously; a thrown exception becomes an Err, so the
        // caller gets null instead of an exception.
        val result = runCatching { executeBlocking<DeviceIdResult>(DeviceIdRequest(this)) }.toSafeResult()
        val deviceId = when (result) {
            is Ok -> {
                val id = getDeviceId(result.value)
                // An empty id extracted by the caller's lambda is treated the same as a failure
                // and turned into null.
                Ok(if (id.isEmpty()) null else id)
            }

            is Err -> result
        }
        return deviceId.getOrDefault(null)
    }

    fun getStabilityString(
        stabilityLevel: StabilityLevel
    ): String? {
        // Same pattern as getDeviceIdFrom: a failure and an empty fingerprint string both end as
        // null.
        val result = runCatching { executeBlocking<String>(StabilityTask(this, stabilityLevel)) }.toSafeResult()
        val fingerprint = when (result) {
            is Ok -> Ok(if (result.value.isEmpty()) null else result.value)
            is Err -> result
        }
        return fingerprint.getOrDefault(null)
    }

    fun collectSensorData(): SignalListResult {
        val collected = runCatching {
            // The sensor list read gets 1000 ms; a failure or timeout falls back to an empty list
            // and so is reported as SensorListEmpty.
            if (runSafelyWithTimeout(1000L, SensorListReader(sensorCollector.permissionChecker))
                    .getOrDefault(emptyList())
                    .isEmpty()
            ) {
                Err(SensorListEmpty)
            } else if (!GeocoderProvider.isGeocoderPresent()) {
                Err(SensorsNotSupported)
            } else if (!options.enabledC) {
                // If sensors are disabled, don't collect any sensor data
                Err(SensorsDisabled)
            } else {
                val timeStart = System.currentTimeMillis()

                val firstSample = runSafelyWithTimeout(
                    options.timeoutC,
                    SensorSampleTask(sensorCollector, options.countE)
                ).getOrDefault(null)

                // The first sample's elapsed time is subtracted from the same budget; for example,
                // with timeoutC 1000 and a first sample that took 300 ms, 700 ms remain for
                // batches.
                val remainingTime = timeStart + options.timeoutC - System.currentTimeMillis()

                // Further samples are only collected within what is left of the same timeout
                val extraSamples: List<SensorReading?> = if (remainingTime > 0L) {
                    val collector = mutableListOf<SensorReading?>()
                    // The task's return value is ignored; only the readings it appended to
                    // collector are used.
                    runSafelyWithTimeout(
                        remainingTime,
                        SensorBatchTask(sensorCollector, options.countE, collector)
                    )
                    collector
                } else {
                    emptyList()
                }

                // Null readings are dropped, and the first sample, if present, comes before the
                // batch readings.
                Ok(listOfNotNull(firstSample, *extraSamples.toTypedArray()))
            }
        }.toSafeResult()

        // Any exception thrown during the checks or the sampling becomes SensorCollectionFailed.
        val guarded = when (collected) {
            is Ok -> collected
            is Err -> Err(SensorCollectionFailed)
        }

        // flatten merges the outer catch result with the inner check result, so one Err branch
        // covers all four failure reasons.
        return when (val sensorCollectorResult = guarded.flatten()) {
            is Ok -> SignalListResult(
                ArrayList(sensorCollectorResult.value.map {
                    mapOf(
                        SensorParameterKey.key to it.parameter,
                        FlagKey.instance.key to it.flag,
                        ValueKey.key to it.value,
                        TimestampKey.key to it.timestamp
                    )
                }),
                OkOutcome
            )

            is Err -> SignalListResult(
                null,
                when (sensorCollectorResult.error) {
                    // An empty sensor list reports Disabled, a missing geocoder Denied,
                    // switched-off sensors Skipped, and an exception Unavailable.
                    SensorListEmpty -> {
                        DisabledOutcome.instance
                    }

                    SensorsNotSupported -> {
                        DeniedOutcome.instance
                    }

                    SensorsDisabled -> {
                        SkippedOutcome
                    }

                    SensorCollectionFailed -> {
                        UnavailableOutcome.instance
                    }
                }
            )
        }
    }

    /**
     * Built by the factory from this collector on first access, then reused.
     */
    val appsInfo by lazy(AppsInfoFactory(this))

    val deviceInfo by lazy(DeviceInfoFactory(this))

    /**
     * Unlike InstalledAppsCollector.collect, nothing here catches errors: an Err from any chunk is
     * rethrown to the caller. AppsSourceNone and a null provider both give an empty package list.
     */
    fun collectInstalledApps(): AppsResult {
        val appsSignal = when (options.appsSource) {
            AppsSourceAll -> {
                signalsProvider?.applicationsListSignal
            }
            AppsSourceSystem -> {
                signalsProvider?.systemApplicationsListSignal
            }
            AppsSourceNone -> {
                null
            }
        }
        val packages = appsSignal?.value ?: emptyList()

        val processors = try {
            Ok(Runtime.getRuntime().availableProcessors())
        } catch (e: Throwable) {
            Err(e)
        }
        val maxThreads = processors.getOrDefault(1)
        if (maxThreads < 1) throw IllegalArgumentException("")

        // Split the list into one chunk per available processor and load the chunks in parallel
        val snapshot = packages.toList()
        val apps = if (snapshot.isEmpty()) {
            emptyList()
        } else {
            // Ceiling division: 10 packages on 4 processors give chunkSize 3 and (10 + 2) / 3 = 4
            // chunks covering indices 0–3, 3–6, 6–9 and 9–10.
            val chunkSize = (snapshot.size + maxThreads - 1) / maxThreads
            val tasks = (0 until (snapshot.size + chunkSize - 1) / chunkSize).map {
                snapshot.subList(it * chunkSize, minOf((it + 1) * chunkSize, snapshot.size))
            }.map { AppsChunkReader(it, this) }
            runInParallel(*tasks.toTypedArray()).map {
                when (it) {
                    is Ok -> it.value
                    is Err -> throw it.error
                }
            }.flatten()
        }

        // The status depends on the source list, not on how many apps the readers returned.
        val status = if (packages.isEmpty()) {
            UnavailableOutcome.instance
        } else {
            OkOutcome
        }

        return AppsResult(
            ArrayList(apps),
            status,
        )
    }
}
