package core;

import android.content.SharedPreferences;

import com.valrivia.superinstall.SuperInstall;

import network.ApiClient;

import org.json.JSONObject;

/**
 * A live-time report that no host took keeps its seconds in report_during, which the next pause adds.
 */
public class LiveTimeCallback implements ApiClient.Callback {
    private final InstallCore core;

    public LiveTimeCallback(InstallCore core) {
        this.core = core;
    }

    @Override
    public void onResult(JSONObject request, JSONObject answer) {
        core.log("liveTime", request, answer);
        // Only a report that no host took is kept. Its seconds add to any already waiting, so
        // failures of 4 then 3 leave 7.
        if (answer == null) {
            SharedPreferences prefs = core.prefs(SuperInstall.application);
            // optLong reads live_time whether it was sent as a number or as numeric text. If it is
            // absent, 0 is added.
            prefs.edit().putLong("report_during", prefs.getLong("report_during", 0L) + request.optLong("live_time")).apply();
        }
    }
}
