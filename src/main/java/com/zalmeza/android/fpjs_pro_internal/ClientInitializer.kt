package com.zalmeza.android.fpjs_pro_internal

import com.zalmeza.android.fpjs_pro.Configuration

internal class ClientInitializer(
    private val component: AppContextProvider,
    private val configuration: Configuration
) : () -> CounterHolder {
    /**
     * Each call builds a new object graph; nothing is cached between calls, so every returned
     * CounterHolder has its own instances.
     */
    override fun invoke(): CounterHolder {
        val endpointUrl = configuration.endpointUrl
        val apiKey = configuration.apiKey
        val format = configuration.extendedResponseFormat
        val integration = configuration.integrationInfo

        var requestContext = FingerprintRequestContext(
            component.context,
            endpointUrl,
            apiKey,
            format,
            integration
        )

        val packageName = requestContext.packageName
        val deviceSettings = requestContext.deviceSettings
        val cache = requestContext.cache
        // The same cache object is passed for both of the first two parameters.
        val randomPaddingCipher = RandomPaddingCipher(cache, cache, true)
        val serviceClient = ServiceClient(deviceSettings, randomPaddingCipher)

        // The version literal here matches the one given to UrlBuilder below; change both
        // together.
        val fingerprintRequestBuilder = FingerprintRequestBuilder(
            serviceClient,
            endpointUrl,
            apiKey,
            "2.4.0",
            packageName,
            format,
            integration
        )

        val contentResolver = requestContext.contentResolver
        val fingerprinter = requestContext.fingerprinter
        val timeParser = TimeParser

        val csdaFlagChecker = LongTripleReader(timeParser)
        val appsFlyerIdProvider = ContentResolverHolder(contentResolver)
        val androidIdProvider = AndroidIdProvider()
        val gsfIdProvider = Limits(contentResolver)
        val packageRepository = PackageRepository(requestContext.packageManager)
        // DEFAULT_SETTINGS is shared by SensorProvider, ComponentFactory and SettingsLoader, so
        // all three start from the same values.
        val sensorsProvider = SensorProvider(requestContext.sensorManager, FingerprintRequestContext.DEFAULT_SETTINGS)
        val adVarietyProvider = requestContext.signalsProvider
        val userManager = requestContext.userManager
        val userManagerProvider = UserManagerProvider(userManager)

        val version = requestContext.version
        val networkInfo = requestContext.networkInfo
        val screenInfo = requestContext.screenInfo
        val cpuInfo = requestContext.cpuInfo
        val sensorCollector = requestContext.sensorCollector
        val locationCollector = requestContext.locationCollector
        val telephonyInfo = requestContext.telephonyInfo
        val geoCollector = requestContext.geoCollector
        val gpuInfo = requestContext.gpuInfo
        val signalsSource = requestContext.signalsSource

        val signalCollector = ComponentFactory(
            packageRepository,
            sensorsProvider,
            userManagerProvider,
            packageName,
            adVarietyProvider,
            fingerprinter,
            csdaFlagChecker,
            appsFlyerIdProvider,
            androidIdProvider,
            gsfIdProvider,
            version,
            FingerprintRequestContext.DEFAULT_SETTINGS,
            networkInfo,
            screenInfo,
            cpuInfo,
            sensorCollector,
            locationCollector,
            telephonyInfo,
            geoCollector,
            gpuInfo,
            signalsSource
        )

        // Settings requests use a second ServiceClient built with no cipher, unlike the
        // fingerprint client, which pads through randomPaddingCipher.
        val serviceClient1 = ServiceClient(deviceSettings, null)
        val sessionId = requestContext.sessionId
        val sampleRange = requestContext.sampleRange
        val urlBuilder = UrlBuilder(sessionId, apiKey, "2.4.0", sampleRange)
        val settingsPair = SettingsPair(serviceClient1, urlBuilder)

        val settingsAppInfo = requestContext.appInfo
        val safeDecoder = SafeDecoder(cache)
        val responseParser = ResponseParser(safeDecoder)

        val dispatcher = requestContext.dispatcher
        val remoteSettingsLoader = SettingsLoader(
            settingsPair,
            settingsAppInfo,
            responseParser,
            FingerprintRequestContext.DEFAULT_SETTINGS,
            dispatcher
        )

        // This is the same deviceSettings object given to both ServiceClients above.
        val systemDesign = requestContext.deviceSettings
        val actual = fingerprintRequestBuilder
        val settingsMeta = signalCollector
        val distDate = remoteSettingsLoader
        // This reads signalsSource from the context again instead of reusing the local taken
        // earlier for ComponentFactory.
        val output = requestContext.signalsSource

        // CounterHolder takes these positionally: request builder, signal collector, settings
        // loader, device settings, signals source.
        return CounterHolder(actual, settingsMeta, distDate, systemDesign, output)
    }
}
