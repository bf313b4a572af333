package com.valrivia.superinstall.callback;

import org.json.JSONObject;

/**
 * Receives the install params on the main thread; an empty object when there are none.
 */
public interface InstallBack {
    /**
     * Check for keys rather than null: when there are no params, an empty object arrives.
     */
    void onInstall(JSONObject params);
}
