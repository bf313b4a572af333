/*
 * Tests CommonActivity's static bridge calls under Robolectric: device and app info, opening other
 * activities, clipboard, device controls, payment and AppsFlyer attribution. Results reach the
 * game as script strings recorded by Cocos2dxJavascriptJavaBridge.scripts. awaitScript polls that
 * list while idling the main looper. The @Before method resets the activity's static fields,
 * clears the scripts and builds a fresh activity, so earlier tests leave no trace.
 */
package org.cocos2dx.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.appsflyer.AppsFlyerLib;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.concurrent.FutureTask;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.cocos2dx.pay.xworld.AccountUtils;
import org.cocos2dx.plugin.af.AppsFlyerLibHelp;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class CommonActivityTest {
   private CommonActivity activity;
   private final Application app = RuntimeEnvironment.getApplication();

   @Before
   public void start() throws Exception {
      // The bridge keeps its state in statics; each test starts as a new process would.
      for (String name : new String[]{"s_bCreateLaunch", "mToken", "isSend"}) {
         Field f = CommonActivity.class.getDeclaredField(name);
         f.setAccessible(true);
         // s_bCreateLaunch goes back to false, while mToken and isSend go back to the text "NULL".
         f.set(null, name.equals("s_bCreateLaunch") ? false : "NULL");
      }
      Cocos2dxJavascriptJavaBridge.scripts.clear();
      // setup runs create, start and resume, so the splash and launch-time scripts exist before
      // each test.
      activity = Robolectric.buildActivity(CommonActivity.class).setup().get();
   }

   static String awaitScript(String prefix) throws InterruptedException {
      // Checks up to 100 times at 50 ms, so about 5 s. It returns the first recorded script with
      // the prefix, or null.
      for (int i = 0; i < 100; i++) {
         shadowOf(Looper.getMainLooper()).idle();
         for (String s : Cocos2dxJavascriptJavaBridge.scripts) {
            if (s.startsWith(prefix)) {
               return s;
            }
         }
         Thread.sleep(50);
      }
      return null;
   }

   private Bundle metaData() {
      // The mutable package info, so removing a meta-data key changes what later calls read.
      return shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
   }

   @Test
   public void startAddsSplashMakesUuidAndReadsChannel() {
      // The first child of the content view is expected to be the splash image.
      View splash = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
      assertTrue(splash instanceof ImageView && splash.getVisibility() == View.VISIBLE);
      // The id is "0000000", 32 hex digits, then "ads".
      assertTrue(CommonActivity.getMacAddress().matches("0000000[0-9a-f]{32}ads"));
      // getIMEI gives the manifest channel, "official".
      assertEquals("official", CommonActivity.getIMEI());
      CommonActivity.removeLaunch();
      // removeLaunch hides the splash through the main looper, so idling is needed before checking
      // GONE.
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(View.GONE, splash.getVisibility());
   }

   @Test
   public void tokenIsSentAndResent() throws Exception {
      CommonActivity.getToken("id1");
      String first = awaitScript("cc.platformCallToken");
      assertTrue(first.matches("cc.platformCallToken \\('[0-9a-f]{32}'\\)"));
      Cocos2dxJavascriptJavaBridge.scripts.clear();
      CommonActivity.getToken("id1");
      // A second call with the same id must send the same token script again.
      assertEquals(first, awaitScript("cc.platformCallToken"));
      for (int i = 0; i < 2; i++) {
         FutureTask<String> gpu = new FutureTask<>(() -> GpuUtil.getGpuInfo(activity));
         new Thread(gpu).start();
         // The task runs off the main thread while the main looper keeps idling, so any work it
         // waits for on main can finish. The same string is expected on both runs.
         while (!gpu.isDone()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
         }
         assertEquals("StandInVendor;StandInRenderer", gpu.get());
      }
   }

   @Test
   public void emulatorReport() throws Exception {
      CommonActivity.platformCall();
      // Under Robolectric's default build, the emulator report is 0.
      assertEquals("cc.platformCall ('{\"isDebug\":0}')", awaitScript("cc.platformCall "));
      // A fingerprint that starts with "generic" meets the first emulator check, so the result is
      // 1.
      ShadowBuild.setFingerprint("generic/sdk_gphone/emu:15");
      assertEquals(1, EmulatorRun.isEmulator());
   }

   @Test
   public void appInfoComesFromTheManifest() throws Exception {
      assertEquals("1.0.3", CommonActivity.getAppVersion());
      assertEquals("3", CommonActivity.getAppCode());
      assertEquals("official", CommonActivity.getAppChannel());
      assertEquals(app.getPackageName(), CommonActivity.getIMSI());
      assertEquals("1", CommonActivity.getSystemId());
      metaData().remove("CHANNEL_VALUE");
      // Once CHANNEL_VALUE is removed, the channel is still "official".
      assertEquals("official", CommonActivity.getAppChannel());
   }

   @Test
   public void phoneInfo() {
      ShadowBuild.setModel("M1");
      ShadowBuild.setBrand("B1");
      TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
      // A null line-1 number must come back as an empty string.
      shadowOf(tm).setLine1Number(null);
      shadowOf(tm).setSimSerialNumber("89001");
      assertEquals("M1", CommonActivity.getPhoneModel());
      assertEquals("B1", CommonActivity.getPhoneBrand());
      assertEquals("", CommonActivity.getPhoneNum());
      assertEquals("89001", CommonActivity.getSimSerialNumber());
      assertEquals(Build.VERSION.RELEASE, CommonActivity.getSystemVersion());
   }

   @Test
   public void openStartsActivities() {
      assertTrue(CommonActivity.openBrowser("https://example.com/a"));
      Intent view = shadowOf(app).getNextStartedActivity();
      assertEquals(Intent.ACTION_VIEW, view.getAction());
      assertEquals("https://example.com/a", view.getDataString());
      CommonActivity.openApp(app.getPackageName());
      assertEquals(CommonActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
      CommonActivity.openApp("com.other.app");
      CommonActivity.openSetting();
      assertEquals("android.settings.SETTINGS", shadowOf(app).getNextStartedActivity().getAction());
      assertTrue(CommonActivity.isAppInstalled(app.getPackageName()));
      assertFalse(CommonActivity.isAppInstalled("com.other.app"));
   }

   @Test
   public void clipboard() {
      ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).clearPrimaryClip();
      assertEquals("", CommonActivity.getClipboardData());
      CommonActivity.setClipboardData("abc");
      assertEquals("abc", CommonActivity.getClipboardData());
   }

   @Test
   public void deviceControls() {
      CommonActivity.shake();
      // shake vibrates for 700 ms.
      assertEquals(700L, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
      shadowOf((BatteryManager) app.getSystemService(Context.BATTERY_SERVICE)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 77);
      assertEquals(77, CommonActivity.getBattery());
      ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
      shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
      // Wi-Fi maps to 5, mobile with subtype 13 (LTE) maps to 3, and no active network maps to 0.
      assertEquals(5, CommonActivity.getNetworkType());
      shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_MOBILE, 13, true, NetworkInfo.State.CONNECTED));
      assertEquals(3, CommonActivity.getNetworkType());
      shadowOf(cm).setActiveNetworkInfo(null);
      assertEquals(0, CommonActivity.getNetworkType());
      // Both ends, 0 and 100, and values between them must read back exactly as set.
      for (int bright : new int[]{0, 50, 99, 100}) {
         CommonActivity.setScreenBright(bright);
         assertEquals(bright, CommonActivity.getScreenBright());
      }
      CommonActivity.setKeepScreenOn2(true);
      // The keep-screen-on change goes through the main looper, so idling applies it before the
      // flag is checked.
      shadowOf(Looper.getMainLooper()).idle();
      assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
      activity.initPermission();
      // initPermission asks for 6 permissions in one request.
      assertEquals(6, shadowOf(activity).getLastRequestedPermission().requestedPermissions.length);
   }

   @Test
   public void payReachesTheBillingServiceUnpaid() {
      AccountUtils.requests.clear();
      CommonActivity.pay("{\"payType\":\"xworld\",\"payState\":\"startPay\",\"machId\":\"m1\",\"userId\":\"u1\","
            + "\"orderId\":\"o1\",\"appName\":\"game\"}");
      // A request without machId, orderId or appName must not reach AccountUtils, so only the
      // first request is recorded.
      CommonActivity.pay("{\"payType\":\"xworld\",\"payState\":\"startPay\"}");
      assertEquals(Collections.singletonList("startPay m1 o1 game"), AccountUtils.requests);
   }

   @Test
   public void attribution() throws Exception {
      // At launch, organic conversion data gives state 'A'.
      assertEquals("cc.AppsFlyerState ('A')", awaitScript("cc.AppsFlyerState"));
      assertEquals("afDevKey", AppsFlyerLibHelp.getAF_DEV_KEY());
      assertEquals("adDevKey", AppsFlyerLibHelp.getAD_DEV_KEY(app));
      Cocos2dxJavascriptJavaBridge.scripts.clear();
      AppsFlyerLib.conversionData = Collections.singletonMap("af_status", "Non-organic");
      try {
         AppsFlyerLibHelp.init(activity);
      } finally {
         // Restoring organic data in finally keeps later tests on the organic path, even when init
         // throws.
         AppsFlyerLib.conversionData = AppsFlyerLib.organic();
      }
      // Non-organic conversion data gives state 'B'.
      assertEquals("cc.AppsFlyerState ('B')", awaitScript("cc.AppsFlyerState ('B')"));
      AppsFlyerLibHelp.logEvent(activity, "level", "k", "v", "", "");
      // The event is recorded as its name followed by its value map.
      assertTrue(AppsFlyerLib.events.contains("level{k=v}"));
      metaData().remove("AF_DEV_KEY");
      metaData().remove("AD_DEV_KEY");
      // With its meta-data key gone, the AD key reads as an empty string.
      assertEquals("", AppsFlyerLibHelp.getAD_DEV_KEY(app));
      // Init must not throw when both keys are missing, since the test passes only if no exception
      // escapes.
      AppsFlyerLibHelp.init(activity);
   }
}
