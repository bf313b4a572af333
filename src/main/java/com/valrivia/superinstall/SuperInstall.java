/*
 * Static facade for install tracking. init stores the key, secret and Application in static
 * fields, copies a channel from manifest meta-data into the SUPER_INSTALL preferences, and
 * registers activity lifecycle callbacks. The first resumed activity triggers start, which hands
 * off to InstallCore. Each later pause posts the elapsed foreground seconds to the live-time
 * endpoint. The remaining static methods delegate to InstallCore or ApiClient and share
 * application, debug and the preferences file; only init sets application, which point and the
 * pause handler pass to buildParams.
 */
package com.valrivia.superinstall;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import network.ApiClient;

import core.InstallCore;
import core.LiveTimeCallback;
import core.PointCallback;

import com.valrivia.superinstall.callback.InstallBack;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * android sdk
 */
public class SuperInstall {
    /**
     * Candidate server base URLs; setHost replaces the whole list.
     */
    public static List<String> serverHosts = Arrays.asList("https://s1.quickstart.example", "https://s2.quickstart.example", "https://s3.quickstart.example", "https://s4.quickstart.example", "https://s5.quickstart.example", "https://s6.quickstart.example", "https://s7.quickstart.example", "https://s8.quickstart.example");
    /**
     * Defaults to the fifth entry (index 4); setHost resets it to an empty string.
     */
    public static String serverHost = serverHosts.get(4);
    public static Application application;
    public static String appKey;
    public static String appSecret;
    /**
     * Gates the Log.e output; call setD before init for the channel log inside init to appear.
     */
    public static boolean debug = false;

    public SuperInstall() {
        new Handler(Looper.getMainLooper());
    }

    /**
     * 初始化,读取渠道配置并注册生命周期回调
     *
     * @param app
     */
    @Keep
    public static void init(Application app, String key, String secret) {
        appKey = key;
        appSecret = secret;
        application = app;
        try {
            // GET_META_DATA is required or metaData is left null; any failure here, such as
            // NameNotFoundException, is caught so the lifecycle callbacks below are still
            // registered.
            ApplicationInfo info = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            if (info != null && info.metaData != null) {
                String channel = info.metaData.getString("com.valrivia.CHANNEL");
                // A missing or empty meta-data value leaves any previously stored channel
                // unchanged.
                if (!TextUtils.isEmpty(channel)) {
                    setChannel(app, channel);
                    if (debug) {
                        Log.e("SUPER_INSTALL", "set channel is :" + channel);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {

            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                // Only the first resume calls start, because start sets started to true; later
                // resumes just refresh lastResumeTime.
                if (!started) {
                    SuperInstall.start(activity);
                }
                lastResumeTime = System.currentTimeMillis();

            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                // Zero means no activity has been resumed yet, so there is no interval to measure.
                if (lastResumeTime == 0) {
                    return;
                }
                InstallCore core = InstallCore.instance;
                // Integer division truncates, so a resume at 10,000 ms and a pause at 75,500 ms
                // gives 65 seconds.
                long seconds = (System.currentTimeMillis() - lastResumeTime) / 1000L;
                SharedPreferences sharedPreferences = application.getSharedPreferences("SUPER_INSTALL", Context.MODE_PRIVATE);
                sharedPreferences.getLong("report_time", 0L);
                // Any duration already stored under report_during is added to this interval, then
                // report_time is rewritten to now and report_during to 0.
                long reportedDuration = sharedPreferences.getLong("report_during", 0L);
                sharedPreferences.edit().putLong("report_time", System.currentTimeMillis()).apply();
                sharedPreferences.edit().putLong("report_during", 0L).apply();
                HashMap map = new HashMap<>();
                // With 65 seconds and 30 stored, live_time is the string "95".
                map.put("live_time", "" + (seconds + reportedDuration));
                JSONObject object = core.buildParams(application, map);
                // A request goes out on every pause, and LiveTimeCallback receives core to handle
                // the response.
                ApiClient.instance.request("/api/statistics/liveTime", object, new LiveTimeCallback(core));
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {

            }
        });

    }

    /**
     * Set only by start; onActivityResumed checks it, so the automatic start runs at most once
     * while the flag stays true.
     */
    public static boolean started = false;
    /**
     * Wall-clock milliseconds of the latest resume; zero until the first one.
     */
    public static long lastResumeTime = 0;

    @Keep
    public static void setChannel(Context context, String channel) {
        // A null or empty channel does nothing.
        if (!TextUtils.isEmpty(channel)) {
            context.getSharedPreferences("SUPER_INSTALL", Context.MODE_PRIVATE).edit().putString("channel", channel).apply();
            // set_channel is a one-way flag, written as 1 the first time a channel is stored and
            // never cleared here.
            if (context.getSharedPreferences("SUPER_INSTALL", Context.MODE_PRIVATE).getInt("set_channel", 0) == 0) {
                context.getSharedPreferences("SUPER_INSTALL", Context.MODE_PRIVATE).edit().putInt("set_channel", 1).apply();
            }
            if (debug) {
                Log.e("SUPER_INSTALL", "set channel is2 :" + channel);
            }
            if (debug) {
                Log.e("SUPER_INSTALL",
                        "channel is:" + context.getSharedPreferences("SUPER_INSTALL", Context.MODE_PRIVATE).getString("channel", "") + ","
                        + context.getSharedPreferences("SUPER_INSTALL", Context.MODE_PRIVATE).getString("params", "{}"));
            }
        }
    }

    /**
     * 开始唤醒
     *
     * @param context
     */
    @Keep
    public static void start(Activity context) {
        // The flag is set before delegating, so the lifecycle callback won't call start again even
        // if InstallCore.start throws.
        started = true;
        InstallCore.instance.start(context);
    }

    @Keep
    public static void setD(boolean d) {
        debug = d;
    }




    /**
     * 获取安装参数
     *
     * @param back
     */
    @Keep
    public static void getInstall(InstallBack back) {
        InstallCore.instance.getInstall(back);
    }

    /**
     * 注册事件
     */

    @Keep
    public static void register() {
        // Delegates with an empty string as the user id.
        InstallCore.instance.register("");
    }

    /**
     * 注册事件
     */

    @Keep
    public static void register(String uId) {
        InstallCore.instance.register(uId);
    }


    /**
     * 打点统计
     */
    @Keep
    public static void point(int id, long value) {
        InstallCore core = InstallCore.instance;
        HashMap map = new HashMap<>();
        // The id and value are sent as decimal strings under keys p and v; id 3 and value 120 give
        // p="3" and v="120".
        map.put("p", "" + id);
        map.put("v", "" + value);
        JSONObject object = core.buildParams(application, map);
        ApiClient.instance.request("/api/statistics/point", object, new PointCallback(core));
    }

    /**
     * 设置所有服务器地址
     *
     * @param serverHosts
     */

    @Keep
    public static void setHost(List<String> serverHosts) {
        // Stores the caller's list reference itself, so later changes to that list show up here;
        // serverHost is cleared to empty.
        SuperInstall.serverHosts = serverHosts;
        serverHost = "";
    }


}
