/*
 * Assembles everything a fingerprint request reads from an Android Context into public final
 * fields: system services, the fingerprinter, collectors, storage, a cache and fixed settings. The
 * public Context constructor looks up the services, and each private constructor then builds one
 * layer of objects from them. The last public constructor only assigns fields. No field changes
 * after construction.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.app.AppOpsManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.SensorManager;
import android.location.Geocoder;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.UserManager;
import android.telephony.TelephonyManager;

import com.zalmeza.android.fingerprint.Fingerprinter;
import com.zalmeza.android.fingerprint.FingerprinterFactory;
import com.zalmeza.android.fingerprint.fingerprinting_signals.FingerprintingSignalsProvider;

import java.util.List;

import kotlin.ranges.IntRange;

/**
 * Build instances through the Context constructor to get the fixed version, the fixed settings and
 * the shared objects. The last constructor takes every part as given.
 */
public final class FingerprintRequestContext {


    /**
     * This is set in the static block at the end of the class. Static initializers run in text
     * order, before any instance exists.
     */
    public static final CollectionOptions DEFAULT_SETTINGS;

    /**
     * This is set when the class loads. The third constructor passes it as settingsFileKey, so
     * every Context-built instance holds this same object.
     */
    public static final k7 SETTINGS_FILE_KEY = k7.instance;

    public final ContentResolver contentResolver;

    public final String packageName;

    /**
     * For the Context constructor, this is a new ConnectionSettings with connect and read limits
     * of 10000 ms.
     */
    public final ConnectionSettings connectionSettings;

    public final String settingsUrlFormat;

    /**
     * Comes from HostIndexRange.get() when the instance is built from a Context.
     */
    public final IntRange hostIndexRange;
    /**
     * Each Context-built instance gets a new Cipher.
     */
    public final Cipher cipher;

    /**
     * Created by FingerprinterFactory, so it reads through the application context when one
     * exists, not through the context passed here.
     */
    public final Fingerprinter fingerprinter;

    /**
     * This is the same object as the fingerprinter's provider when the instance is built from a
     * Context. Only the last constructor lets the two differ.
     */
    public final FingerprintingSignalsProvider signalsProvider;

    /**
     * V_5 for every Context-built instance.
     */
    public final Fingerprinter.Version version;

    public final TextKey settingsFileKey;
    /**
     * Built from the Context and its ConnectivityManager, which no field keeps.
     */
    public final NetworkHolder networkHolder;
    /**
     * Each Context-built instance gets a new SignalLogger and a new EntriesProvider.
     */
    public final SignalLogger signalLogger;
    public final EntriesProvider entriesProvider;

    /**
     * Receives the fingerprinter's signals provider, the PackageManager and the AppOpsManager. The
     * AppOpsManager reaches no field.
     */
    public final InstalledAppsCollector installedAppsCollector;
    /**
     * Holds the LocationManager, which has no field of its own.
     */
    public final LocationCollector locationCollector;
    public final PermissionChecker permissionChecker;
    /**
     * Its GeocoderProvider is built from the Context, the LocationManager and the Geocoder.
     */
    public final SensorCollector sensorCollector;
    /**
     * Wraps the TelephonyManager, which has no field of its own.
     */
    public final TelephonyHolder telephonyHolder;
    /**
     * The FileStorage placed here is built from the files directory path looked up from the
     * Context.
     */
    public final ContentStorage storage;
    /**
     * Wraps an EncryptedStorage built on the storage field's object, with j7.instance.text() and a
     * new PayloadSerializer.
     */
    public final CacheStore cacheStore;

    /**
     * Each system service is fetched through ServiceLookup.run and ResultUnwrapper.getOrNull. A
     * service that cannot be fetched is passed on as null, so later users must accept null for any
     * of these fields.
     */
    public FingerprintRequestContext(Context context, String endpointUrl, String apiKey, boolean extendedResponseFormat,
            List integrationInfo) {
        // Java evaluates arguments left to right, so every service lookup finishes before the
        // Cipher and the fingerprinter are created. Each instance gets its own Cipher,
        // ConnectionSettings and Fingerprinter.
        this(
                endpointUrl,
                apiKey,
                extendedResponseFormat,
                integrationInfo,
                context,
                (UserManager) ResultUnwrapper.getOrNull(ServiceLookup.run(new UserManagerServiceProvider(context))),
                (SensorManager) ResultUnwrapper.getOrNull(ServiceLookup.run(new SensorServiceProvider(context))),
                (PackageManager) ResultUnwrapper.getOrNull(ServiceLookup.run(new PackageManagerProvider(context))),
                (ContentResolver) ResultUnwrapper.getOrNull(ServiceLookup.run(new ContentResolverProvider(context))),
                (ConnectivityManager) ResultUnwrapper.getOrNull(ServiceLookup.run(new ConnectivityServiceProvider(context))),
                (String) ResultUnwrapper.getOrNull(ServiceLookup.run(new PackageNameProvider(context))),
                (AppOpsManager) ResultUnwrapper.getOrNull(ServiceLookup.run(new AppOpsServiceProvider(context))),
                (LocationManager) ResultUnwrapper.getOrNull(ServiceLookup.run(new LocationServiceProvider(context))),
                (TelephonyManager) ResultUnwrapper.getOrNull(ServiceLookup.run(new TelephonyServiceProvider(context))),
                (Geocoder) ResultUnwrapper.getOrNull(ServiceLookup.run(new GeocoderFactory(context))),
                (String) ResultUnwrapper.getOrNull(ServiceLookup.run(new FilesDirProvider(context))),
                new ConnectionSettings(),
                t7.instance.text(),
                HostIndexRange.get(),
                new Cipher(),
                FingerprinterFactory.create(context)
        );
    }

    // Shares the fingerprinter's signals provider and the single permission checker and file
    // storage between their users
    private FingerprintRequestContext(String endpointUrl, String apiKey, boolean extendedResponseFormat, List integrationInfo,
            Context context, UserManager userManager,
            SensorManager sensorManager, PackageManager packageManager, ContentResolver contentResolver,
            ConnectivityManager connectivityManager, String packageName, AppOpsManager appOpsManager,
            LocationManager locationManager, TelephonyManager telephonyManager, Geocoder geocoder, String filesDir,
            ConnectionSettings connectionSettings, String settingsUrlFormat, IntRange hostIndexRange, Cipher cipher, Fingerprinter fingerprinter) {
        // The provider comes from the same fingerprinter, so signals and fingerprints share one
        // source. Whatever is passed as filesDir reaches only the new FileStorage, and the permission
        // checker is built here once.
        this(
                endpointUrl,
                apiKey,
                extendedResponseFormat,
                integrationInfo,
                context,
                userManager,
                sensorManager,
                packageManager,
                contentResolver,
                connectivityManager,
                packageName,
                appOpsManager,
                locationManager,
                telephonyManager,
                geocoder,
                connectionSettings,
                settingsUrlFormat,
                hostIndexRange,
                cipher,
                fingerprinter,
                fingerprinter.getFingerprintingSignalsProvider(),
                new PermissionChecker(context),
                new FileStorage(filesDir)
        );
    }

    /**
     * The permissionChecker from the caller is handed both to the field and into the SensorCollector.
     * The storage is handed both into the CacheStore and to the storage field. Building either of
     * them again at this point would split that shared state.
     */
    private FingerprintRequestContext(String endpointUrl, String apiKey, boolean extendedResponseFormat, List integrationInfo,
            Context context, UserManager userManager,
            SensorManager sensorManager, PackageManager packageManager, ContentResolver contentResolver,
            ConnectivityManager connectivityManager, String packageName, AppOpsManager appOpsManager,
            LocationManager locationManager, TelephonyManager telephonyManager, Geocoder geocoder,
            ConnectionSettings connectionSettings, String settingsUrlFormat, IntRange hostIndexRange, Cipher cipher, Fingerprinter fingerprinter,
            FingerprintingSignalsProvider provider, PermissionChecker permissionChecker, FileStorage storage) {
        // The version string "2.4.0" and Fingerprinter.Version.V_5 are fixed here, so every
        // instance built through the public Context constructor uses them. The static
        // DEFAULT_SETTINGS and SETTINGS_FILE_KEY are passed in place of the defaultSettings and
        // settingsFileKey parameters.
        this(
                endpointUrl,
                apiKey,
                extendedResponseFormat,
                integrationInfo,
                userManager,
                sensorManager,
                packageManager,
                contentResolver,
                packageName,
                connectionSettings,
                "2.4.0",
                settingsUrlFormat,
                hostIndexRange,
                cipher,
                fingerprinter,
                provider,
                Fingerprinter.Version.V_5,
                FingerprintRequestContext.DEFAULT_SETTINGS,
                FingerprintRequestContext.SETTINGS_FILE_KEY,
                new NetworkHolder(context, connectivityManager),
                new SignalLogger(),
                new EntriesProvider(),
                new InstalledAppsCollector(provider, packageManager, appOpsManager),
                new LocationCollector(context, locationManager),
                permissionChecker,
                new SensorCollector(new GeocoderProvider(context, locationManager, geocoder), permissionChecker),
                new TelephonyHolder(telephonyManager),
                storage,
                new CacheStore(new EncryptedStorage(storage, j7.instance.text(), new PayloadSerializer()))
        );
    }

    /**
     * This constructor only stores its arguments. The parameters endpointUrl, apiKey,
     * extendedResponseFormat, integrationInfo, versionName and defaultSettings are accepted but not
     * stored in any field shown.
     */
    public FingerprintRequestContext(String endpointUrl, String apiKey, boolean extendedResponseFormat, List integrationInfo,
            UserManager userManager,
            SensorManager sensorManager, PackageManager packageManager, ContentResolver contentResolver,
            String packageName, ConnectionSettings connectionSettings, String versionName, String settingsUrlFormat, IntRange hostIndexRange,
            Cipher cipher, Fingerprinter fingerprinter, FingerprintingSignalsProvider provider,
            Fingerprinter.Version version, CollectionOptions defaultSettings, TextKey settingsFileKey, NetworkHolder networkHolder, SignalLogger signalLogger,
            EntriesProvider entriesProvider, InstalledAppsCollector installedAppsCollector, LocationCollector locationCollector, PermissionChecker permissionChecker, SensorCollector sensorCollector, TelephonyHolder telephonyHolder,
            ContentStorage storage, CacheStore cacheStore) {
        // Nothing is checked or copied here, so a null service or a caller's shared object lands
        // in its field exactly as passed.
        this.userManager = userManager;
        this.sensorManager = sensorManager;
        this.packageManager = packageManager;
        this.contentResolver = contentResolver;
        this.packageName = packageName;
        this.connectionSettings = connectionSettings;
        this.settingsUrlFormat = settingsUrlFormat;
        this.hostIndexRange = hostIndexRange;
        this.cipher = cipher;
        this.fingerprinter = fingerprinter;
        // Nothing here ties this provider to the fingerprinter; the Context chain is what makes
        // them the same object.
        this.signalsProvider = provider;
        this.version = version;
        this.settingsFileKey = settingsFileKey;
        this.networkHolder = networkHolder;
        this.signalLogger = signalLogger;
        this.entriesProvider = entriesProvider;
        this.installedAppsCollector = installedAppsCollector;
        this.locationCollector = locationCollector;
        this.permissionChecker = permissionChecker;
        this.sensorCollector = sensorCollector;
        this.telephonyHolder = telephonyHolder;
        // The field is typed ContentStorage, and the Context chain puts a FileStorage here.
        this.storage = storage;
        this.cacheStore = cacheStore;
    }


    /**
     * Declared after the constructor but still final and assigned there. It is null when its
     * lookup failed.
     */
    public final UserManager userManager;

    public final SensorManager sensorManager;

    public final PackageManager packageManager;



    static {
        // By position, the arguments set no apps source, enabledSeven false, timeoutOne 1500,
        // countNineteen 30, countTwo 5000, enabledB false, timeoutB 1500, countC 30, countD 5000,
        // enabledC and enabledD true, timeoutC 100 and countE 1.
        DEFAULT_SETTINGS = new CollectionOptions(AppsSourceNone.INSTANCE, false, 1500L, 30, 5000, false, 1500L, 30, 5000, true, true, 100L, 1);
    }
}
