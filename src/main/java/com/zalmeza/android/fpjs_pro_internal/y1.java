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
 * Holds the system services and helpers used to collect device signals. Every field is final, so
 * each dependency is fixed when the object is built.
 */
public final class y1 {


    /**
     * Set in the static block at the end of the class. That block runs before any constructor can
     * read it.
     */
    public static final CollectionOptions x;

    public static final CollectionOptions DEFAULT_SETTINGS;

    public static final k7 y = k7.c;

    public final ContentResolver d;

    public final String e;

    public final b0 f;

    public final String g;

    public final IntRange h;
    public final Cipher i;

    public final Fingerprinter j;

    public final FingerprintingSignalsProvider k;

    public final Fingerprinter.Version l;

    public final k9 m;
    public final NetworkHolder n;
    public final PlaceholderC o_2;
    public final Thresholds p;

    public final InstalledAppsCollector q;
    public final LocationCollector r;
    public final PermissionChecker s;
    public final SensorCollector t;
    public final TelephonyHolder u;
    public final ContentStorage v;
    public final CacheStore w;

    /**
     * Each system service is fetched through nc.a and d2.a with null as the second argument. A
     * service that cannot be fetched is passed on as whatever d2.a returns for that case, so later
     * users must accept that value for any of these fields.
     */
    public y1(Context context, String firstText, String secondText, boolean flag, List list) {
        this(
                firstText,
                secondText,
                flag,
                list,
                context,
                (UserManager) d2.a(nc.a(new p1(context)), (Object) null),
                (SensorManager) d2.a(nc.a(new q1(context)), (Object) null),
                (PackageManager) d2.a(nc.a(new r1(context)), (Object) null),
                (ContentResolver) d2.a(nc.a(new s1(context)), (Object) null),
                (ConnectivityManager) d2.a(nc.a(new t1(context)), (Object) null),
                (String) d2.a(nc.a(new u1(context)), (Object) null),
                (AppOpsManager) d2.a(nc.a(new AppOpsServiceProvider(context)), (Object) null),
                (LocationManager) d2.a(nc.a(new LocationServiceProvider(context)), (Object) null),
                (TelephonyManager) d2.a(nc.a(new TelephonyServiceProvider(context)), (Object) null),
                (Geocoder) d2.a(nc.a(new n1(context)), (Object) null),
                (String) d2.a(nc.a(new o1(context)), (Object) null),
                new b0(),
                t7.c.a(),
                c0.a(),
                new Cipher(),
                FingerprinterFactory.create(context)
        );
    }

    // Shares the fingerprinter's signals provider and the single b4 and k instances between their users
    private y1(String firstText, String secondText, boolean flag, List list, Context context, UserManager userManager,
            SensorManager sensorManager, PackageManager packageManager, ContentResolver contentResolver,
            ConnectivityManager connectivityManager, String contextString, AppOpsManager appOpsManager,
            LocationManager locationManager, TelephonyManager telephonyManager, Geocoder geocoder, String kString,
            b0 b0Instance, String sourceString, IntRange range, Cipher s0Instance, Fingerprinter fingerprinter) {
        // The provider comes from the same fingerprinter, so signals and fingerprints share one
        // source. Whatever is passed as kString reaches only the new k, and b4 is built here once.
        this(
                firstText,
                secondText,
                flag,
                list,
                context,
                userManager,
                sensorManager,
                packageManager,
                contentResolver,
                connectivityManager,
                contextString,
                appOpsManager,
                locationManager,
                telephonyManager,
                geocoder,
                b0Instance,
                sourceString,
                range,
                s0Instance,
                fingerprinter,
                fingerprinter.getFingerprintingSignalsProvider(),
                new PermissionChecker(context),
                new FileStorage(kString)
        );
    }

    /**
     * The b4Instance from the caller is handed both to the field and into i3. The kInstance is
     * handed both into qa and to the g1 slot. Building either of them again at this point would
     * split that shared state.
     */
    private y1(String firstText, String secondText, boolean flag, List list, Context context, UserManager userManager,
            SensorManager sensorManager, PackageManager packageManager, ContentResolver contentResolver,
            ConnectivityManager connectivityManager, String contextString, AppOpsManager appOpsManager,
            LocationManager locationManager, TelephonyManager telephonyManager, Geocoder geocoder,
            b0 b0Instance, String sourceString, IntRange range, Cipher s0Instance, Fingerprinter fingerprinter,
            FingerprintingSignalsProvider provider, PermissionChecker b4Instance, FileStorage kInstance) {
        // The version string "2.4.0" and Fingerprinter.Version.V_5 are fixed here, so every
        // instance built through the public Context constructor uses them. The static x and y are
        // passed in place of the s and k9 parameters.
        this(
                firstText,
                secondText,
                flag,
                list,
                userManager,
                sensorManager,
                packageManager,
                contentResolver,
                contextString,
                b0Instance,
                "2.4.0",
                sourceString,
                range,
                s0Instance,
                fingerprinter,
                provider,
                Fingerprinter.Version.V_5,
                y1.x,
                y1.y,
                new NetworkHolder(context, connectivityManager),
                new PlaceholderC(),
                new Thresholds(),
                new InstalledAppsCollector(provider, packageManager, appOpsManager),
                new LocationCollector(context, locationManager),
                b4Instance,
                new SensorCollector(new GeocoderProvider(context, locationManager, geocoder), b4Instance),
                new TelephonyHolder(telephonyManager),
                kInstance,
                new CacheStore(new EncryptedStorage(kInstance, j7.c.a(), new PayloadSerializer()))
        );
    }

    /**
     * This constructor only stores its arguments. The parameters firstText, secondText, flag,
     * list, versionName and sInstance are accepted but not stored in any field shown.
     */
    public y1(String firstText, String secondText, boolean flag, List list, UserManager userManager,
            SensorManager sensorManager, PackageManager packageManager, ContentResolver contentResolver,
            String contextString, b0 b0Instance, String versionName, String sourceString, IntRange range,
            Cipher s0Instance, Fingerprinter fingerprinter, FingerprintingSignalsProvider provider,
            Fingerprinter.Version version, CollectionOptions sInstance, k9 k9Instance, NetworkHolder geInstance, PlaceholderC g4Instance,
            Thresholds kdInstance, InstalledAppsCollector e0Instance, LocationCollector s3Instance, PermissionChecker b4Instance, SensorCollector i3Instance, TelephonyHolder gdInstance,
            ContentStorage g1Instance, CacheStore qaInstance) {
        this.a = userManager;
        this.b = sensorManager;
        this.c = packageManager;
        this.d = contentResolver;
        this.e = contextString;
        this.f = b0Instance;
        this.g = sourceString;
        this.h = range;
        this.i = s0Instance;
        this.j = fingerprinter;
        this.k = provider;
        this.l = version;
        this.m = k9Instance;
        this.n = geInstance;
        this.o_2 = g4Instance;
        this.p = kdInstance;
        this.q = e0Instance;
        this.r = s3Instance;
        this.s = b4Instance;
        this.t = i3Instance;
        this.u = gdInstance;
        this.v = g1Instance;
        this.w = qaInstance;
    }


    public final UserManager a;

    public final SensorManager b;

    public final PackageManager c;



    static {
        // The arguments form two groups with the same values, 1500L, 30 and 5000, each after a
        // false flag, followed by true, true, 100L and 1. Editing only one group makes the two
        // groups differ.
        x = new CollectionOptions(AppsSourceNone.INSTANCE, false, 1500L, 30, 5000, false, 1500L, 30, 5000, true, true, 100L, 1);
        DEFAULT_SETTINGS = x;
    }
}
