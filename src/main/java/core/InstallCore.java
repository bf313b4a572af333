/*
 * Sends the SDK's statistics calls through ApiClient and keeps the install params that the server
 * returns. buildParams makes each request body, and the SUPER_INSTALL preferences hold the channel
 * and the last params. Answers arrive on ApiClient's background thread. There keepParams saves a
 * returned params object, or falls back to the saved copy. getInstall then hands the result to the
 * main thread.
 */
package core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.valrivia.superinstall.SuperInstall;
import com.valrivia.superinstall.callback.InstallBack;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import network.ApiClient;

import org.json.JSONObject;

public class InstallCore {
    public static final InstallCore instance = new InstallCore();
    /**
     * Callbacks from ApiClient run on its executor thread, so this handler brings getInstall's
     * result back to the main thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    /**
     * The SDK's wake-up: reports the app's open and keeps the install params the server answers.
     */
    public void start(Activity activity) {
        Application app = activity.getApplication();
        // When no host answers, answer is null and keepParams leaves the stored params as they
        // were.
        ApiClient.instance.request("/api/statistics/start", buildParams(app, new HashMap<>()), (request, answer) -> {
            log("start", request, answer);
            keepParams(app, answer);
        });
    }

    /**
     * Hands the params the server holds to back, or the kept ones when no host answers.
     */
    public void getInstall(InstallBack back) {
        Application app = SuperInstall.application;
        ApiClient.instance.request("/api/statistics/getInstall", buildParams(app, new HashMap<>()), (request, answer) -> {
            JSONObject params = keepParams(app, answer);
            // Posting makes onInstall run on the main thread rather than on the executor thread.
            main.post(() -> back.onInstall(params));
        });
    }

    public void register(String uid) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        ApiClient.instance.request("/api/statistics/register", buildParams(SuperInstall.application, map), (request, answer) -> log("register", request, answer));
    }

    /**
     * The map's values with the app's key, a signature of key, time and secret, the device and the channel.
     */
    public JSONObject buildParams(Application app, Map<?, ?> map) {
        // The caller's entries come first, so a key such as "uid" travels alongside the fields
        // added below. A caller key with the same name as one of those fields is overwritten.
        JSONObject params = new JSONObject(map);
        try {
            long time = System.currentTimeMillis();
            // The signature is the lowercase hex SHA-256 of appKey, time and appSecret joined with
            // no separator. For example, "k1", 1000 and "s1" are hashed as the text "k11000s1".
            params.put("appKey", SuperInstall.appKey).put("t", time).put("sign", sign(SuperInstall.appKey + time + SuperInstall.appSecret))
                    .put("os", "android").put("osVersion", Build.VERSION.RELEASE).put("model", Build.MODEL);
            if (app != null) {
                SharedPreferences prefs = prefs(app);
                // Without an app, the body has no pkg, channel or set_channel. set_channel is 0
                // when no value has been stored.
                params.put("pkg", app.getPackageName()).put("channel", prefs.getString("channel", "")).put("set_channel", prefs.getInt("set_channel", 0));
            }
        } catch (Exception e) {
            // Checked JSON and digest exceptions are rethrown unchecked, so callers need no try
            // block.
            throw new IllegalStateException(e);
        }
        return params;
    }

    SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("SUPER_INSTALL", Context.MODE_PRIVATE);
    }

    void log(String what, JSONObject request, JSONObject answer) {
        if (SuperInstall.debug) {
            // A null answer logs the request body as failed. Otherwise the server's answer is
            // logged. Nothing is logged unless debug is set.
            Log.e("SUPER_INSTALL", what + (answer == null ? " failed: " + request : ": " + answer));
        }
    }

    private JSONObject keepParams(Context context, JSONObject answer) {
        // optJSONObject gives null when the answer has no "params" object, and the code then falls
        // through to the saved copy.
        JSONObject params = answer == null ? null : answer.optJSONObject("params");
        if (params != null) {
            prefs(context).edit().putString("params", params.toString()).apply();
            return params;
        }
        try {
            // With nothing saved, the default "{}" yields an empty object. A saved string that
            // does not parse yields an empty object too.
            return new JSONObject(prefs(context).getString("params", "{}"));
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    private static String sign(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
            // Each digest byte becomes two lowercase hex digits, including negative bytes, so 32
            // bytes give 64 characters.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
