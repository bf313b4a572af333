/*
 * Reads AppsFlyer keys from the app's manifest metadata, starts the AppsFlyer SDK with a
 * conversion listener, and reports an install state to the Cocos JavaScript side. afState starts
 * as "NULL". The conversion callback sets it to "A" or "B" and pushes it to script through
 * AppsFlyerState, which evaluates cc.AppsFlyerState on the GL thread. getAfState sends only once a
 * state is stored, so script can ask again later. logEvent does nothing until init has passed its
 * key check, because isInit is set only there.
 */
package org.cocos2dx.plugin.af;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.cocos2dx.plugin.CommonActivity;
import org.cocos2dx.plugin.MetaDataUtil;

public class AppsFlyerLibHelp {
    public static final String LOG_TAG = "AppsFlyerOneLinkSimApp";
    /**
     * Set only by init after the key check; while false, logEvent drops every event.
     */
    private static boolean isInit = false;
    /**
     * Holds "NULL" until conversion data arrives, then "A" or "B"; checks against "NULL" ignore
     * case.
     */
    private static String afState = "NULL";

    /**
     * Uses the application behind CommonActivity.sActivity, so that activity must be set before
     * init calls this. Returns "" when the package lookup throws or the key is absent.
     */
    public static String getAF_DEV_KEY() {
        Bundle metaData = null;
        try {
            metaData = MetaDataUtil.getMetaDataInApplication(CommonActivity.sActivity.getApplication());
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
        String AF_DEV_KEY = "";
        if (metaData != null) {
            AF_DEV_KEY = metaData.getString("AF_DEV_KEY", "");
        }
        Log.i("getAF_DEV_KEY", AF_DEV_KEY);
        return AF_DEV_KEY;
    }

    /**
     * Same lookup for AD_DEV_KEY, but with the application passed in rather than taken from
     * CommonActivity.sActivity.
     */
    public static String getAD_DEV_KEY(Application application) {
        Bundle metaData = null;
        try {
            metaData = MetaDataUtil.getMetaDataInApplication(application);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
        String AD_DEV_KEY = "";
        if (metaData != null) {
            AD_DEV_KEY = metaData.getString("AD_DEV_KEY", "");
        }
        Log.i("AD_DEV_KEY", AD_DEV_KEY);
        return AD_DEV_KEY;
    }

    /**
     * Builds a call such as cc.AppsFlyerState ('A') and posts it to the GL thread, where the
     * JavaScript bridge evaluates it.
     */
    private static void AppsFlyerState(final String afState) {
        CommonActivity.sActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                String ccStr = "cc.AppsFlyerState ('" + afState + "')";
                Log.i("AppsFlyerState", "run:        " + ccStr);
                Cocos2dxJavascriptJavaBridge.evalString(ccStr);
            }
        });
    }

    /**
     * Before any conversion result, this only logs, so a script that asks early gets no reply
     * until the callback fires.
     */
    public static void getAfState() {
        if (afState.equalsIgnoreCase("NULL")) {
            Log.i("AppsFlyerState", "getAfState" + afState);
        } else {
            AppsFlyerState(afState);
        }
    }

    public static void init(Context context) {
        String devKey = getAF_DEV_KEY();
        Log.d(LOG_TAG, "AF_DEV_KEY" + devKey);
        // Only the literal text "NULL" skips init and reports "B". An empty key, returned when
        // metadata or the key is missing, still goes on to init.
        if (devKey.equalsIgnoreCase("NULL")) {
            AppsFlyerState("B");
            return;
        } else {
            // On a first call afState is still "NULL", so nothing is sent yet; a repeated init
            // re-sends the stored state.
            getAfState();
        }
        isInit = true;
        AppsFlyerLib appsflyer = AppsFlyerLib.getInstance();
        appsflyer.setDebugLog(true);

        appsflyer.setMinTimeBetweenSessions(0);
        AppsFlyerLib.getInstance().setAppInviteOneLink("as");
        AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {
            @Override
            public void onConversionDataSuccess(Map<String, Object> conversionData) {
                // Organic installs report state "A", all others "B"
                if (conversionData.containsKey("af_status")) {
                    // The cast assumes af_status arrives as a String. Because the compare ignores
                    // case, "organic" also gives "A", while a value such as "Non-organic" gives
                    // "B".
                    String afStatus = (String) conversionData.get("af_status");

                    if ("Organic".equalsIgnoreCase(afStatus)) {
                        Log.d(LOG_TAG, "自然量");
                        afState = "A";
                    } else {
                        Log.d(LOG_TAG, "非自然量 进入正常流程");
                        afState = "B";
                    }
                    // Pushes the new state to script at once.
                    getAfState();
                }

                for (String attrName : conversionData.keySet()) {
                    Log.d(LOG_TAG, "Conversion attribute: " + attrName + " = " + conversionData.get(attrName));
                }
            }

            @Override
            public void onConversionDataFail(String errorMessage) {
                Log.d(LOG_TAG, "error getting conversion data: " + errorMessage);
            }

            @Override
            public void onAppOpenAttribution(Map<String, String> conversionData) {
                Log.d(LOG_TAG, "onAppOpenAttribution: This is fake call.");
            }

            @Override
            public void onAttributionFailure(String errorMessage) {
                Log.d(LOG_TAG, "error onAttributionFailure : " + errorMessage);
            }

        };
        // init registers the key and listener, and start then begins tracking; conversion data
        // reaches the listener later.
        appsflyer.init(devKey, conversionListener, context);
        appsflyer.start(context);
    }

    /**
     * A pair goes into the map if its key or its value is non-empty, so ("", "x") stores "x" under
     * an empty key. For example, ("level","3","","") sends {level=3}.
     */
    public static void logEvent(final Context context, String eName, String k1, String v1, String k2, String v2) {
        if (isInit == false)
            return;
        Map<String, Object> eventValues = new HashMap<String, Object>();
        if (!"".equals(k1) || !"".equals(v1)) {
            eventValues.put(k1, v1);
        }
        if (!k2.equalsIgnoreCase("") || !"".equals(v2)) {
            eventValues.put(k2, v2);
        }
        Log.d(LOG_TAG, eName + "  logEvent    " + eventValues.toString() + "  " + k1 + v1 + k2 + v2);
        AppsFlyerLib.getInstance().logEvent(context, eName, eventValues);
    }

}
