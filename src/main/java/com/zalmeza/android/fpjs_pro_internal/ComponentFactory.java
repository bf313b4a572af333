/*
 * Holds every collaborator needed to collect signals and builds a fresh SignalCollector from them
 * on each createContext call. The constructor stores twenty-one dependencies unchanged, and all
 * fields but one are final. sensorOverride is the exception: assign it before calling
 * createContext to replace defaultSensorSettings for collectors built afterwards. Collectors
 * already built keep the settings reference they were given when the field is later reassigned.
 */
package com.zalmeza.android.fpjs_pro_internal;

import com.zalmeza.android.fingerprint.Fingerprinter;
import com.zalmeza.android.fingerprint.fingerprinting_signals.FingerprintingSignalsProvider;

public final class ComponentFactory {

    public final MarkerInterface packageRepository;
    public final SensorProvider sensorHolder;
    public final UserManagerProvider userManagerProvider;
    public final String packageName;
    public final FingerprintingSignalsProvider signalsProvider;
    public final Fingerprinter fingerprinter;
    public final LongTripleReader longTripleReader;
    public final ContentResolverHolder resolverHolder;
    public final PropertyReader propertyReader;
    public final Limits limits;
    public final Fingerprinter.Version version;
    public final CollectionOptions defaultSensorSettings;
    /**
     * The only mutable field; null means defaultSensorSettings applies. It is read once per
     * createContext call.
     */
    public CollectionOptions sensorOverride;
    public final NetworkHolder networkHolder;
    public final SignalLogger signalLogger;
    public final EntriesProvider entriesProvider;
    public final InstalledAppsCollector installedAppsCollector;
    public final LocationCollector locationCollector;
    public final PermissionChecker permissionChecker;
    public final SensorCollector sensorCollector;
    public final TelephonyHolder telephonyHolder;
    public final CacheStore cacheStore;

    public ComponentFactory(
            final MarkerInterface packageRepository,
            final SensorProvider sensorHolder,
            final UserManagerProvider userManagerProvider,
            final String packageName,
            final FingerprintingSignalsProvider signalsProvider,
            final Fingerprinter fingerprinter,
            final LongTripleReader longTripleReader,
            final ContentResolverHolder resolverHolder,
            final PropertyReader propertyReader,
            final Limits limits,
            final Fingerprinter.Version version,
            final CollectionOptions defaultSensorSettings,
            final NetworkHolder networkHolder,
            final SignalLogger signalLogger,
            final EntriesProvider entriesProvider,
            final InstalledAppsCollector installedAppsCollector,
            final LocationCollector locationCollector,
            final PermissionChecker permissionChecker,
            final SensorCollector sensorCollector,
            final TelephonyHolder telephonyHolder,
            final CacheStore cacheStore
    ) {
        this.packageRepository = packageRepository;
        this.sensorHolder = sensorHolder;
        this.userManagerProvider = userManagerProvider;
        this.packageName = packageName;
        this.signalsProvider = signalsProvider;
        this.fingerprinter = fingerprinter;
        this.longTripleReader = longTripleReader;
        this.resolverHolder = resolverHolder;
        this.propertyReader = propertyReader;
        this.limits = limits;
        this.version = version;
        this.defaultSensorSettings = defaultSensorSettings;
        this.networkHolder = networkHolder;
        this.signalLogger = signalLogger;
        this.entriesProvider = entriesProvider;
        this.installedAppsCollector = installedAppsCollector;
        this.locationCollector = locationCollector;
        this.permissionChecker = permissionChecker;
        this.sensorCollector = sensorCollector;
        this.telephonyHolder = telephonyHolder;
        this.cacheStore = cacheStore;
    }

    /**
     * Builds a new SensorReader and SignalCollector on each call, so collectors share the injected
     * dependencies but never the reader.
     */
    public final SignalCollector createContext() {
        // Read once into a local so both uses below see the same value, even if another caller
        // reassigns the field during this call.
        final CollectionOptions override = sensorOverride;
        // An override wins when set; otherwise the factory default applies, and that default may
        // itself be null.
        final CollectionOptions activeSettings = override == null ? defaultSensorSettings : override;
        // Falls back to the provider's own settings when none are configured
        final SensorReader sensorReader = new SensorReader(sensorHolder.sensorManager,
                activeSettings == null ? sensorHolder.sensorSettings : activeSettings);
        // The collector receives override-or-default, which can be null, while the reader above
        // received the provider's settings in that case. Example: with both override and default
        // null, the SensorReader uses sensorHolder.sensorSettings but the collector gets null.
        return new SignalCollector(
                packageRepository,
                sensorReader,
                userManagerProvider,
                packageName,
                fingerprinter,
                signalsProvider,
                override == null ? defaultSensorSettings : override,
                longTripleReader,
                resolverHolder,
                propertyReader,
                limits,
                version,
                networkHolder,
                signalLogger,
                entriesProvider,
                installedAppsCollector,
                locationCollector,
                permissionChecker,
                sensorCollector,
                telephonyHolder,
                cacheStore
        );
    }
}
