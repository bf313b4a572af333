package core;

import network.ApiClient;

import org.json.JSONObject;

/**
 * Logs a point report's answer, or what it sent when no host took it.
 */
public class PointCallback implements ApiClient.Callback {
    private final InstallCore core;

    public PointCallback(InstallCore core) {
        this.core = core;
    }

    @Override
    public void onResult(JSONObject request, JSONObject answer) {
        // Unlike live time, a failed point is only logged and never kept for a later send.
        core.log("point", request, answer);
    }
}
