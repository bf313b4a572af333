/*
 * Builds one device-identification request from many locally collected signals, sends it through
 * the transport and wraps the returned identifier. The single method reads raw values from the
 * collector and runs guarded tasks, some capped at 1000 ms. It turns each result into a signal
 * that holds a value and a status: Ok when data came back, Missing when it failed or came back
 * empty, and finer statuses for the accessibility reads. All signals are gathered in list order
 * before the request is built, so every read finishes before anything is sent. The constructor's
 * fixed values and the signal list then go into a FingerprintRequest. Only the response's data
 * field is kept, with the debug flag and a fresh ExtractionTime.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.location.Location
import com.zalmeza.android.fingerprint.signal_providers.StabilityLevel

/**
 * Holds the per-client values copied unchanged into every request; transport is declared as
 * ServiceHolder but must be a ServiceClient at runtime, because fingerprint casts it before
 * sending and a wrong type throws ClassCastException.
 */
internal class FingerprintRequestBuilder(
    val transport: ServiceHolder,
    val endpointUrl: String,
    val apiKey: String,
    val sdkVersion: String,
    val packageName: String,
    val debug: Boolean,
    val integrationInfo: List<Pair<String, String>>,
) {
    /**
     * Runs all collection steps one after another on the calling thread, then performs a blocking
     * send; a failed send or an unexpected response type throws out of this method instead of
     * producing a result.
     */
    fun fingerprint(
        signalCollector: SignalCollector,
        pluginList: Map<String, String>,
        nativeMd5AppSignature: String
    ): IdentificationResult {

        // On success the LongTriple is cut to its first two components and the third is discarded,
        // for example (a, b, c) becomes Pair(a, b); a failure passes through unchanged, so
        // getOrNull below yields null and both time zone signals become Missing.
        val timeZoneOutcome = when (val raw = signalCollector.longTripleReader.get(TimeZoneKey.key)) {
            is OutcomeSuccess -> {
                val values = raw.value as LongTriple
                OutcomeSuccess(Pair(values.first, values.second))
            }
            is OutcomeFailure -> raw
        }
        // The cast is unchecked and only reshapes the success value; a failed read yields null
        // here, not an exception.
        val timeZonePair = OutcomeValues.getOrNull(timeZoneOutcome) as Pair<Long, Long>?
        val timeZone = TimeZoneSignal(
            timeZonePair?.first?.toString(),
            if (timeZonePair?.first == null) StatusMissing else StatusOk
        )
        // Each component is sent as its decimal string, so a pair of 5 and 0 gives "5" for the
        // zone and "0" for this signal, both StatusOk.
        val timeZoneDst = TimeZoneDstSignal(
            timeZonePair?.second?.toString(),
            if (timeZonePair?.second == null) StatusMissing else StatusOk
        )
        // The pair only groups the two signals so they can be placed next to each other in the
        // parameter list.
        val ecVariadic = Pair(timeZone, timeZoneDst)

        // Same pattern as the time zone read, but all three components are kept, each becoming its
        // own signal with its own status.
        val dimensionsOutcome = when (val raw = signalCollector.longTripleReader.get(DimensionsKey.key)) {
            is OutcomeSuccess -> {
                val values = raw.value as LongTriple
                OutcomeSuccess(Triple(values.first, values.second, values.third))
            }
            is OutcomeFailure -> raw
        }
        val dimensionsTriple = OutcomeValues.getOrNull(dimensionsOutcome) as Triple<Long, Long, Long>?
        val dimensions = DimensionsSignal(
            dimensionsTriple?.first?.toString(),
            if (dimensionsTriple?.first == null) StatusMissing else StatusOk
        )
        val dimensionsv2 = DimensionsV2Signal(
            dimensionsTriple?.second?.toString(),
            if (dimensionsTriple?.second == null) StatusMissing else StatusOk
        )
        val dimensionsv3 = DimensionsV3Signal(
            dimensionsTriple?.third?.toString(),
            if (dimensionsTriple?.third == null) StatusMissing else StatusOk
        )
        val dimensionsVariadic = Triple(
            dimensions,
            dimensionsv2,
            dimensionsv3
        )

        // Repeats the dimensions handling for a separate key, so the two triples can succeed or
        // fail independently.
        val noFocusDimensionsOutcome =
            when (val raw = signalCollector.longTripleReader.get(NoFocusDimensionsKey.key)) {
                is OutcomeSuccess -> {
                    val values = raw.value as LongTriple
                    OutcomeSuccess(Triple(values.first, values.second, values.third))
                }
                is OutcomeFailure -> raw
            }
        val noFocusDimensionsTriple = OutcomeValues.getOrNull(noFocusDimensionsOutcome) as Triple<Long, Long, Long>?
        val noFocusDimensions = NoFocusDimensionsSignal(
            noFocusDimensionsTriple?.first?.toString(),
            if (noFocusDimensionsTriple?.first == null) StatusMissing else StatusOk
        )
        val noFocusDimensionsv2 = NoFocusDimensionsV2Signal(
            noFocusDimensionsTriple?.second?.toString(),
            if (noFocusDimensionsTriple?.second == null) StatusMissing else StatusOk
        )
        val noFocusDimensionsv3 = NoFocusDimensionsV3Signal(
            noFocusDimensionsTriple?.third?.toString(),
            if (noFocusDimensionsTriple?.third == null) StatusMissing else StatusOk
        )
        val noFocusDimensionsVariadic = Triple(
            noFocusDimensions,
            noFocusDimensionsv2,
            noFocusDimensionsv3
        )

        // Every entry is evaluated eagerly while this list is built, so the tasks run in the
        // listed order and their time adds up. When signalsProvider is null, bind receives a null
        // signal for each provider entry; list-valued signals use ListValueMapper together with a
        // ListCombiner built around a per-item mapper.
        val parameters = listOf(
            SignalBindings.bind(
                signalCollector.signalsProvider?.manufacturerNameSignal,
                ManufacturerNameKey.key, ManufacturerNameMapper, DefaultCombiner
            ),
            SignalBindings.bind(
                signalCollector.signalsProvider?.modelNameSignal,
                ModelNameKey.key, ModelNameMapper, DefaultCombiner
            ),
            SignalBindings.bind(
                signalCollector.signalsProvider?.totalRamSignal,
                TotalRamKey.key, TotalRamMapper, DefaultCombiner
            ),
            SignalBindings.bind(
                signalCollector.signalsProvider?.totalInternalStorageSpaceSignal,
                TotalInternalStorageSpaceKey.key, TotalInternalStorageSpaceMapper, DefaultCombiner
            ),
            SignalBindings.bind(
                signalCollector.signalsProvider?.procCpuInfoV2Signal,
                ProcCpuInfoV2Key.key, ProcCpuInfoMapper, ProcCpuInfoCombiner
            ),
            SignalBindings.bind(
                signalCollector.signalsProvider?.sensorsSignal,
                SensorsKey.key, ListValueMapper, ListCombiner(SensorMapper)
            ),
            SignalBindings.bind(
                signalCollector.signalsProvider?.inputDevicesV2Signal,
                InputDevicesV2Key.key, ListValueMapper, ListCombiner(InputDeviceMapper)
            ),
            SignalBindings.bind(
                signalCollector.signalsProvider?.batteryHealthSignal,
                BatteryHealthKey.key, BatteryHealthMapper, DefaultCombiner
            ),
            SignalBindings.bind(
                signalCollector.signalsProvider?.batteryFullCapacitySignal,
                BatteryFullCapacityKey.key, BatteryFullCapacityMapper, DefaultCombiner
            ),
            SignalBindings.bind(
                signalCollector.signalsProvider?.cameraListSignal,
                CameraListKey.key, ListValueMapper, ListCombiner(CameraMapper)
            ),
            SignalBindings.bind(
                signalCollector.signalsProvider?.glesVersionSignal,
                GlesVersionKey.key, GlesVersionMapper, DefaultCombiner
            ),
            SignalBindings.bind(
                signalCollector.signalsProvider?.abiTypeSignal,
                AbiTypeKey.key, AbiTypeMapper, DefaultCombiner
            ),
            SignalBindings.bind(
                signalCollector.signalsProvider?.coresCountSignal,
                CoresCountKey.key, CoresCountMapper, DefaultCombiner
            ),
            SignalBindings.bindValue(
                signalCollector.getStabilityString(StabilityLevel.STABLE),
                StableFingerprintKey.key
            ),
            SignalBindings.bindValue(
                signalCollector.getStabilityString(StabilityLevel.OPTIMAL),
                OptimalFingerprintKey.key
            ),
            SignalBindings.bindValue(
                signalCollector.getStabilityString(StabilityLevel.UNIQUE),
                UniqueFingerprintKey.key
            ),
            signalCollector.getMobileDataState(),
            PrimaryListSignal(
                signalCollector.deviceInfo,
                if (signalCollector.deviceInfo.first().isEmpty()) StatusMissing else StatusOk
            ),
            SecondaryListSignal(
                signalCollector.deviceInfo,
                if (signalCollector.deviceInfo.second().isEmpty()) StatusMissing else StatusOk
            ),
            NumericValueSignal(
                signalCollector.appsInfo.count,
                if (signalCollector.appsInfo.count == null) StatusMissing else StatusOk
            ),
            FlagSignal(
                signalCollector.appsInfo.enabledA,
                if (signalCollector.appsInfo.enabledA == null) StatusMissing else StatusOk
            ),
            SecondaryFlagSignal(
                signalCollector.appsInfo.enabledB,
                if (signalCollector.appsInfo.enabledB == null) StatusMissing else StatusOk
            ),
            signalCollector.packageName?.let {
                // This block runs only when packageName is non-null; otherwise resolved is null
                // and the signal is Missing. A timeout or failure falls back to
                // ResolvedIdentifier(null), which also ends as Missing.
                val resolver = signalCollector.packageRepository as PackageRepository
                OutcomeValues.getOrDefault(
                    SafeCall.runWithTimeout(1000L, ResolveIdentifierTask(resolver, it)),
                    ResolvedIdentifier(null)
                ) as ResolvedIdentifier
            }.let { resolved ->
                ResolvedIdentifierSignal(
                    resolved?.value,
                    if (resolved?.value.isNullOrEmpty()) StatusMissing else StatusOk
                )
            },
            ecVariadic.first,
            ecVariadic.second,
            dimensionsVariadic.first,
            dimensionsVariadic.second,
            dimensionsVariadic.third,
            noFocusDimensionsVariadic.first,
            noFocusDimensionsVariadic.second,
            noFocusDimensionsVariadic.third,
            (OutcomeValues.getOrNull(
                SafeCall.run(ReadPropertyTask(signalCollector.propertyReader))
            ) as String?).let {
                // The property read has no timeout, unlike the reads next to it; a failure gives
                // null, and null or an empty string gives Missing.
                PropertySignal(it, if (it.isNullOrEmpty()) StatusMissing else StatusOk)
            },
            (OutcomeValues.getOrNull(SafeCall.run(SystemValueTask)) as String?).let {
                SystemValueSignal(it, if (it.isNullOrEmpty()) StatusMissing else StatusOk)
            },
            (OutcomeValues.getOrDefault(SafeCall.runWithTimeout(1000L, ReadDeviceTextTask), "") as String?).let {
                // Failure or timeout defaults to the empty string, which isNullOrEmpty then
                // reports as Missing with an empty value rather than null.
                DeviceTextSignal(it, if (it.isNullOrEmpty()) StatusMissing else StatusOk)
            },
            signalCollector.accessibilityInfoProvider.run u@{
                // Any failure of the call itself is replaced by AccessibilityCallFailed, so the
                // status mapping below sees only known error values.
                val accessibilityEnabled = when (val outcome = SafeCall.run(AccessibilityEnabledTask(this))) {
                    is OutcomeSuccess -> outcome
                    is OutcomeFailure -> OutcomeFailure(AccessibilityCallFailed)
                }
                // flatten merges the task's nested outcome with the call's outcome, so errors
                // reported by the task and the call failure reach the same status mapping.
                return@u when (val flattened = OutcomeConversions.flatten(accessibilityEnabled)) {
                    is OutcomeSuccess -> {
                        AccessibilityEnabledSignal(flattened.value, StatusOk)
                    }
                    is OutcomeFailure -> {
                        // Because this when is used as an expression, it must cover every error
                        // value; for example AccessibilityNoPermission gives a null value with
                        // StatusNoPermission, and a new error kind needs its own branch here.
                        val status = when (flattened.error) {
                            AccessibilityNotSupported -> StatusNotSupported
                            AccessibilityNoPermission -> StatusNoPermission
                            AccessibilityFailed -> StatusError
                            AccessibilityCallFailed -> StatusMissing
                        }
                        AccessibilityEnabledSignal(null, status)
                    }
                }
            },
            signalCollector.accessibilityInfoProvider.run u@{
                // Same two-stage outcome handling as the accessibility flag above, but with only
                // two possible errors: not supported, or a failed call that maps to Missing.
                val accessibilityFeaturesOverlayLeakDetectionEnabled =
                    when (val outcome = SafeCall.run(AccessibilityOverlayLeakTask(this))) {
                        is OutcomeSuccess -> outcome
                        is OutcomeFailure -> OutcomeFailure(OverlayLeakCallFailed)
                    }
                return@u when (val flattened = OutcomeConversions.flatten(accessibilityFeaturesOverlayLeakDetectionEnabled)) {
                    is OutcomeSuccess -> {
                        OverlayLeakDetectionSignal(flattened.value, StatusOk)
                    }
                    is OutcomeFailure -> {
                        val status = when (flattened.error) {
                            OverlayLeakNotSupported -> StatusNotSupported
                            OverlayLeakCallFailed -> StatusMissing
                        }
                        OverlayLeakDetectionSignal(null, status)
                    }
                }
            },
            signalCollector.adbStatusProvider.run u@{
                // The ADB read has no timeout, and any failure collapses to Missing with no finer
                // status.
                return@u when (val adbStatus = SafeCall.run(ReadAdbStatusTask(this))) {
                    is OutcomeSuccess -> {
                        // Each status becomes a two-key map of name and enabled flag, so a read
                        // returning two statuses yields a list of two maps, in the order returned.
                        val bindedAdbStatuses = adbStatus.value.map { status ->
                            mapOf(
                                AdbStatusNameKey.key to status.name,
                                AdbStatusEnabledKey.key to status.enabled
                            )
                        }
                        AdbStatusSignal(bindedAdbStatuses, StatusOk)
                    }
                    is OutcomeFailure -> AdbStatusSignal(null, StatusMissing)
                }
            },
            signalCollector.entriesProvider.run {
                // Each entry is cleaned with the replacement pattern, split into lines, stripped
                // of blank lines and rejoined with the separator key. For example "a\n\n b" keeps
                // "a" and " b", because only fully blank lines are dropped. Duplicates are removed
                // only after cleanup, so entries that differ just in blank lines collapse into
                // one.
                val entries = when (val outcome = SafeCall.run(ListEntriesTask)) {
                    is OutcomeSuccess -> {
                        // The regex is compiled from CleanupPatternKey on every entry, and an
                        // invalid pattern throws here; the catch turns that, or any other error
                        // during cleanup, into a failure that ends as Missing.
                        try {
                            OutcomeSuccess(
                                outcome.value
                                    .map {
                                        it
                                            .replace(
                                                CleanupPatternKey.key.toRegex(), CleanupReplacementKey.key
                                            )
                                            .lines()
                                            .mapNotNull { line ->
                                                line.takeIf { !it.isBlank() }
                                            }
                                            .joinToString(LineSeparatorKey.key)
                                    }
                                    .distinct()
                            )
                        } catch (e: Throwable) {
                            OutcomeFailure(e)
                        }
                    }
                    is OutcomeFailure -> outcome
                }
                when (entries) {
                    is OutcomeSuccess -> EntriesSignal(entries.value, StatusOk)
                    is OutcomeFailure -> EntriesSignal(null, StatusMissing)
                }
            },
            ConfigDependentSignal(
                signalCollector.installedAppsCollector.collect(signalCollector.options)
            ),
            signalCollector.locationProvider.let { locationProvider ->
                val config = signalCollector.options
                // Location data is collected only when the configuration allows it
                val records = runCatching {
                    // A disabled option throws on purpose, so runCatching fails and the signal
                    // below receives an empty list instead of any locations.
                    if (!config.enabledD) {
                        throw Exception()
                    }
                    // The last known location is appended only when createLocationInfo returns
                    // non-null; a timed-out or failed lookup passes null, which listOfNotNull then
                    // drops.
                    locationProvider.collectLocations() + listOfNotNull(
                        LocationCollector.createLocationInfo(
                            OutcomeValues.getOrDefault(
                                SafeCall.runWithTimeout(1000L, LastLocationTask(locationProvider)),
                                null
                            ) as Location?,
                            LastKnownLocationKey.key
                        )
                    )
                }
                // LocationSignal takes no status: a disabled option, a thrown collection error and
                // no data at all each produce an empty list.
                LocationSignal(
                    (OutcomeValues.getOrDefault(
                        OutcomeConversions.fromResult(records),
                        emptyList<LocationRecord>()
                    ) as List<LocationRecord>).map {
                        // Each record is reduced to a map of its source name and timestamp;
                        // nothing else in the record is sent.
                        mapOf(
                            LocationSourceKey.key to it.name,
                            LocationTimeKey.key to it.timestamp
                        )
                    }
                )
            },
            KindsSignal(
                (OutcomeValues.getOrDefault(
                    SafeCall.runWithTimeout(1000L, ReadKindsTask(signalCollector.permissionChecker)),
                    emptyList<Kind>()
                ) as List<Kind>).map {
                    // Each kind is sent as a number, 0 for KindDefault and 1 for KindOther; a
                    // timeout or failure gives an empty list, and this signal carries no status.
                    when (it) {
                        KindDefault -> {
                            0
                        }
                        KindOther -> {
                            1
                        }
                    }
                }
            ),
            when (val outcome = SafeCall.run(ReadStateNameTask(signalCollector.telephonyHolder))) {
                is OutcomeSuccess -> StateNameSignal(outcome.value, StatusOk)
                is OutcomeFailure -> StateNameSignal(null, StatusMissing)
            },
            when (val outcome = SafeCall.run(ReadStateTask(signalCollector.telephonyHolder))) {
                is OutcomeSuccess -> {
                    // State levels are encoded in ascending order from 0 to 3, so StateMedium is
                    // sent as 2.
                    val state = when (outcome.value) {
                        StateNone -> 0
                        StateLow -> 1
                        StateMedium -> 2
                        StateHigh -> 3
                    }
                    StateSignal(state, StatusOk)
                }
                is OutcomeFailure -> StateSignal(null, StatusMissing)
            },
            when (val outcome = SafeCall.run(NetworkCountryReader(signalCollector.telephonyHolder))) {
                is OutcomeSuccess -> StateDetailSignal(outcome.value, StatusOk)
                is OutcomeFailure -> StateDetailSignal(null, StatusMissing)
            },
            when (val outcome = SafeCall.run(ReadDeviceNumberTask(signalCollector.userManagerProvider))) {
                is OutcomeSuccess -> DeviceNumberSignal(outcome.value, StatusOk)
                is OutcomeFailure -> DeviceNumberSignal(null, StatusMissing)
            },
            signalCollector.collectInstalledApps(),
            signalCollector.getCachedState(),
            signalCollector.collectSensorData()
        )

        // These three property reads run after the signal list is built and outside SafeCall, so a
        // throwing read would escape this method.
        val linuxVersion = signalCollector.propertyReader.read(LinuxVersionProperty.value())
        val glesVersion = signalCollector.propertyReader.read(GlesVersionProperty.value())
        val kernelVersion = signalCollector.propertyReader.read(KernelVersionProperty.value())
        // The first non-null value wins in the order gles, kernel, linux; for example a null gles
        // value and a kernel value of "x" give "x".
        val androidVersion = glesVersion ?: kernelVersion ?: linuxVersion

        // The request combines the constructor values, the three property readings, the chosen
        // version, the collected parameters and the caller's plugin list and signature; the
        // response's data field becomes the request id in the result.
        return FingerprintRequest(
            endpointUrl,
            apiKey,
            linuxVersion,
            glesVersion,
            kernelVersion,
            androidVersion,
            parameters,
            pluginList,
            sdkVersion,
            packageName,
            debug,
            integrationInfo,
            nativeMd5AppSignature
        ).let { identificationRequest ->
            val serviceClient = transport as ServiceClient
            // A failed send throws on to the caller.
            serviceClient.send(identificationRequest) as IdentificationResponseDto
        }.let { identificationResponseDto ->
            identificationResponseDto.data
        }.let { requestId ->
            IdentificationResult(
                requestId,
                debug,
                ExtractionTime(),
            )
        }
    }
}
