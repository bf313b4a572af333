/*
 * Builds a new client object graph on each call from the app context and the Configuration, and
 * returns it as a CounterHolder. A FingerprintRequestContext is created first and supplies most
 * collaborators: the cipher, the connection settings, the package name and the collector objects.
 * Three parts are then assembled. The first is a request builder over a service client that wraps
 * the cipher in a RandomPaddingCipher. The second is a ComponentFactory that holds the signal
 * sources. The third is a SettingsLoader that fetches remote settings through a second client and
 * decodes them with the same cipher.
 */
package com.zalmeza.android.fpjs_pro_internal

import com.zalmeza.android.fpjs_pro.Configuration

internal class ClientInitializer(
    private val component: AppContextProvider,
    private val configuration: Configuration
) : () -> CounterHolder {
    override fun invoke(): CounterHolder {
        val endpointUrl = configuration.endpointUrl
        val apiKey = configuration.apiKey
        val format = configuration.extendedResponseFormat
        val integration = configuration.integrationInfo

        // Every configuration value read above goes into this context. The endpoint, key, format
        // and integration are also passed directly to the request builder below, so both see
        // identical values.
        val requestContext = FingerprintRequestContext(
            component.context,
            endpointUrl,
            apiKey,
            format,
            integration
        )

        val packageName = requestContext.packageName
        val connectionSettings = requestContext.connectionSettings
        val cipher = requestContext.cipher
        // The same cipher object is passed for both of the first two parameters.
        val randomPaddingCipher = RandomPaddingCipher(cipher, cipher, true)
        val serviceClient = ServiceClient(connectionSettings, randomPaddingCipher)

        // The literal "2.4.0" here matches the one given to UrlBuilder. Changing one without the
        // other makes requests and settings URLs carry different values.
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

        val longTripleReader = LongTripleReader(TimeParser)
        val resolverHolder = ContentResolverHolder(contentResolver)
        val propertyReader = PropertyReader()
        val limits = Limits(contentResolver)
        val packageRepository = PackageRepository(requestContext.packageManager)
        // FingerprintRequestContext.DEFAULT_SETTINGS is also given to ComponentFactory and
        // SettingsLoader, so all three use the same defaults object.
        val sensorsProvider = SensorProvider(requestContext.sensorManager, FingerprintRequestContext.DEFAULT_SETTINGS)
        val signalsProvider = requestContext.signalsProvider
        val userManager = requestContext.userManager
        val userManagerProvider = UserManagerProvider(userManager)

        val version = requestContext.version
        val networkHolder = requestContext.networkHolder
        val signalLogger = requestContext.signalLogger
        val entriesProvider = requestContext.entriesProvider
        val installedAppsCollector = requestContext.installedAppsCollector
        val locationCollector = requestContext.locationCollector
        val permissionChecker = requestContext.permissionChecker
        val sensorCollector = requestContext.sensorCollector
        val telephonyHolder = requestContext.telephonyHolder
        // cacheStore is passed to both ComponentFactory and CounterHolder, so they share one
        // instance.
        val cacheStore = requestContext.cacheStore

        val componentFactory = ComponentFactory(
            packageRepository,
            sensorsProvider,
            userManagerProvider,
            packageName,
            signalsProvider,
            fingerprinter,
            longTripleReader,
            resolverHolder,
            propertyReader,
            limits,
            version,
            FingerprintRequestContext.DEFAULT_SETTINGS,
            networkHolder,
            signalLogger,
            entriesProvider,
            installedAppsCollector,
            locationCollector,
            permissionChecker,
            sensorCollector,
            telephonyHolder,
            cacheStore
        )

        // Passes null where the request client gets the RandomPaddingCipher, so settings traffic
        // uses the same connection settings but not that wrapper.
        val settingsClient = ServiceClient(connectionSettings, null)
        val settingsUrlFormat = requestContext.settingsUrlFormat
        val hostIndexRange = requestContext.hostIndexRange
        val urlBuilder = UrlBuilder(settingsUrlFormat, apiKey, "2.4.0", hostIndexRange)
        val settingsPair = SettingsPair(settingsClient, urlBuilder)

        val storage = requestContext.storage
        // Settings responses are decoded with the same cipher object that the request client's
        // wrapper uses.
        val safeDecoder = SafeDecoder(cipher)
        val responseParser = ResponseParser(safeDecoder)

        val settingsFileKey = requestContext.settingsFileKey
        val remoteSettingsLoader = SettingsLoader(
            settingsPair,
            storage,
            responseParser,
            FingerprintRequestContext.DEFAULT_SETTINGS,
            settingsFileKey
        )

        // CounterHolder takes these positionally: request builder, component factory, settings
        // loader, connection settings, cache store.
        return CounterHolder(fingerprintRequestBuilder, componentFactory, remoteSettingsLoader, connectionSettings, cacheStore)
    }
}
