/*
 * Puts every call on one background thread. Each call goes through post, which tries the
 * configured hosts in turn and returns the first HTTP 200 body parsed as JSON. The callback then
 * gets the body that was sent and that answer, or null when no host gave one.
 */
package network;

import android.text.TextUtils;
import android.util.Log;

import com.valrivia.superinstall.SuperInstall;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * Posts the SDK's requests as JSON, one after another on a background thread.
 */
public class ApiClient {
    public static final ApiClient instance = new ApiClient();
    /**
     * Having one thread means requests run in the order they were queued and callbacks never
     * overlap.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Gets the request and the server's answer, which is null when no host answered.
     */
    public interface Callback {
        void onResult(JSONObject request, JSONObject answer);
    }

    public void request(String path, JSONObject body, Callback callback) {
        // The callback runs on the executor thread, so callers must hand results to the main
        // thread themselves.
        executor.execute(() -> callback.onResult(body, post(path, body)));
    }

    /**
     * Tries serverHost, or each of serverHosts in turn when it is empty.
     */
    private JSONObject post(String path, JSONObject body) {
        // A non-empty serverHost replaces the list entirely. Otherwise the hosts in serverHosts
        // are tried in order.
        List<String> hosts = TextUtils.isEmpty(SuperInstall.serverHost) ? SuperInstall.serverHosts : Collections.singletonList(SuperInstall.serverHost);
        for (String host : hosts) {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(host + path).openConnection();
                // A host that does not respond can cost up to 5 s to connect and 10 s to read
                // before the next host is tried.
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(10000);
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
                // A status other than 200 throws nothing and moves on to the next host.
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
                        // The "\A" delimiter reads the whole stream as one token, and an empty
                        // body becomes "{}". A body that is not JSON throws, and the next host is
                        // tried.
                        return new JSONObject(scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "{}");
                    }
                }
            } catch (Exception e) {
                if (SuperInstall.debug) {
                    Log.e("SUPER_INSTALL", host + path + " failed", e);
                }
            }
        }
        // Reached when every host fails or the host list is empty.
        return null;
    }
}
