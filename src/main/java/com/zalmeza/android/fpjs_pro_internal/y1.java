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
    public static final s x;

    public static final k7 y = k7.c;

    public final ContentResolver d;

    public final String e;

    public final b0 f;

    public final String g;

    public final IntRange h;
    public final s0 i;

    public final Fingerprinter j;

    public final FingerprintingSignalsProvider k;

    public final Fingerprinter.Version l;

    public final k9 m;
    public final ge n;
    public final g4 o_2;
    public final kd p;

    public final e0 q;
    public final s3 r;
    public final b4 s;
    public final i3 t;
    public final gd u;
    public final g1 v;
    public final qa w;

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
                (AppOpsManager) d2.a(nc.a(new v1(context)), (Object) null),
                (LocationManager) d2.a(nc.a(new w1(context)), (Object) null),
                (TelephonyManager) d2.a(nc.a(new x1(context)), (Object) null),
                (Geocoder) d2.a(nc.a(new n1(context)), (Object) null),
                (String) d2.a(nc.a(new o1(context)), (Object) null),
                new b0(),
                t7.c.a(),
                c0.a(),
                new s0(),
                FingerprinterFactory.create(context)
        );
    }

    // Shares the fingerprinter's signals provider and the single b4 and k instances between their users
    private y1(String firstText, String secondText, boolean flag, List list, Context context, UserManager userManager,
            SensorManager sensorManager, PackageManager packageManager, ContentResolver contentResolver,
            ConnectivityManager connectivityManager, String contextString, AppOpsManager appOpsManager,
            LocationManager locationManager, TelephonyManager telephonyManager, Geocoder geocoder, String kString,
            b0 b0Instance, String sourceString, IntRange range, s0 s0Instance, Fingerprinter fingerprinter) {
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
                new b4(context),
                new k(kString)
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
            b0 b0Instance, String sourceString, IntRange range, s0 s0Instance, Fingerprinter fingerprinter,
            FingerprintingSignalsProvider provider, b4 b4Instance, k kInstance) {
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
                new ge(context, connectivityManager),
                new g4(),
                new kd(),
                new e0(provider, packageManager, appOpsManager),
                new s3(context, locationManager),
                b4Instance,
                new i3(new w3(context, locationManager, geocoder), b4Instance),
                new gd(telephonyManager),
                kInstance,
                new qa(new wa(kInstance, j7.c.a(), new ra()))
        );
    }

    /**
     * This constructor only stores its arguments. The parameters firstText, secondText, flag,
     * list, versionName and sInstance are accepted but not stored in any field shown.
     */
    public y1(String firstText, String secondText, boolean flag, List list, UserManager userManager,
            SensorManager sensorManager, PackageManager packageManager, ContentResolver contentResolver,
            String contextString, b0 b0Instance, String versionName, String sourceString, IntRange range,
            s0 s0Instance, Fingerprinter fingerprinter, FingerprintingSignalsProvider provider,
            Fingerprinter.Version version, s sInstance, k9 k9Instance, ge geInstance, g4 g4Instance,
            kd kdInstance, e0 e0Instance, s3 s3Instance, b4 b4Instance, i3 i3Instance, gd gdInstance,
            g1 g1Instance, qa qaInstance) {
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
        x = new s(o.a, false, 1500L, 30, 5000, false, 1500L, 30, 5000, true, true, 100L, 1);
    }
}
