/*
 * Drives SuperInstall under Robolectric against a local InstallServer and checks the JSON bodies
 * that the server receives. setUp points the SDK at the server, resets the static started flag and
 * resume time, clears the server's records and initialises with key "k1" and secret "s1". Work
 * queued on ApiClient's thread is awaited by polling. Meanwhile the main looper is idled, so
 * callbacks posted to it run.
 */
package com.valrivia.superinstall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.valrivia.server.InstallServer;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SuperInstallTest {
    /**
     * Static, so the server starts once and later tests reuse its host.
     */
    private static String host;
    private Application app;

    @Before
    public void setUp() throws Exception {
        if (host == null) {
            // Port 0 lets the server pick a free port, and start returns the resulting host.
            host = InstallServer.start(0);
        }
        SuperInstall.setHost(List.of(host));
        // SuperInstall keeps its state in statics, so each test resets them to look like a fresh
        // launch.
        SuperInstall.started = false;
        SuperInstall.lastResumeTime = 0;
        InstallServer.received.clear();
        InstallServer.installs.clear();
        app = RuntimeEnvironment.getApplication();
        SuperInstall.init(app, "k1", "s1");
    }

    private SharedPreferences prefs() {
        return app.getSharedPreferences("SUPER_INSTALL", Context.MODE_PRIVATE);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls every 20 ms for up to 5 s and idles the main looper on each turn. The final assert
        // fails the test on timeout.
        for (long end = System.currentTimeMillis() + 5000; !done.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(20)) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static JSONObject sent(String path, int index) throws Exception {
        // Waits until the server holds at least index + 1 bodies for the path.
        await(() -> InstallServer.bodies(path).size() > index);
        return new JSONObject(InstallServer.bodies(path).get(index));
    }

    private static void pauseAfter(ActivityController<Activity> activity, long seconds) {
        // Setting the resume time that many seconds back makes the next pause measure that many
        // seconds of live time.
        SuperInstall.lastResumeTime = System.currentTimeMillis() - seconds * 1000;
        activity.pause();
    }

    @Test
    public void initStoresTheManifestChannel() {
        assertEquals("official", prefs().getString("channel", ""));
        // An empty channel leaves the stored one as it was, but set_channel is still marked as 1.
        SuperInstall.setChannel(app, "");
        assertEquals("official", prefs().getString("channel", ""));
        assertEquals(1, prefs().getInt("set_channel", 0));
    }

    @Test
    public void onlyTheFirstResumeStarts() throws Exception {
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        assertEquals("k1", sent("/api/statistics/start", 0).getString("appKey"));
        activity.pause().resume().pause();
        // Waiting for the second liveTime body makes sure the second resume has run before start
        // bodies are counted.
        sent("/api/statistics/liveTime", 1);
        assertEquals(1, InstallServer.bodies("/api/statistics/start").size());
    }

    @Test
    public void pauseSendsTheLiveTime() throws Exception {
        pauseAfter(Robolectric.buildActivity(Activity.class).setup(), 3);
        // live_time is in seconds: a resume 3 s back gives "3".
        assertEquals("3", sent("/api/statistics/liveTime", 0).getString("live_time"));
    }

    @Test
    public void failedLiveTimeIsAddedToTheNextPauseOnce() throws Exception {
        // With the server stopped, the first liveTime call fails. LiveTimeCallback then adds its 4
        // seconds to report_during.
        InstallServer.stop();
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        pauseAfter(activity, 4);
        await(() -> prefs().getLong("report_during", 0) == 4);
        // The restarted server may get another port, so the SDK is pointed at the new host.
        SuperInstall.setHost(List.of(host = InstallServer.start(0)));
        pauseAfter(activity.resume(), 2);
        // The 2 seconds of this pause plus the 4 kept from the failure give 6.
        assertEquals("6", sent("/api/statistics/liveTime", 0).getString("live_time"));
        pauseAfter(activity.resume(), 1);
        // A plain 1 shows that the kept seconds were used once and then cleared.
        assertEquals("1", sent("/api/statistics/liveTime", 1).getString("live_time"));
    }

    @Test
    public void getInstallHandsBackTheServersParams() throws Exception {
        // The server looks up installs by app key, and "k1" is the key that setUp uses.
        InstallServer.installs.put("k1", "{\"room\":\"42\"}");
        AtomicReference<JSONObject> params = new AtomicReference<>();
        SuperInstall.getInstall(params::set);
        await(() -> params.get() != null);
        assertEquals("42", params.get().getString("room"));
        InstallServer.installs.clear();
        params.set(null);
        SuperInstall.getInstall(params::set);
        await(() -> params.get() != null);
        // With no install on the server, the test expects an empty object, so the room params kept
        // from the first call are not handed back.
        assertEquals(0, params.get().length());
    }

    @Test
    public void registerAndPointReachTheServer() throws Exception {
        SuperInstall.register("u1");
        SuperInstall.point(3, 7);
        JSONObject register = sent("/api/statistics/register", 0);
        JSONObject point = sent("/api/statistics/point", 0);
        // register's uid arrives next to the appKey that buildParams added.
        assertEquals("u1 k1", register.getString("uid") + " " + register.getString("appKey"));
        assertEquals("3 7 k1", point.getString("p") + " " + point.getString("v") + " " + point.getString("appKey"));
    }
}
