/*
 * Hosts the Cocos2d-x game activity and offers static helpers for device, app, clipboard, network
 * and screen settings, plus callbacks into script for a risk token and an emulator flag. onCreate
 * fills sContext, sActivity and sClipboardManager, which most static methods read, so those
 * methods need the activity to have been created first. Results meant for script are sent back by
 * building a cc.* call string and evaluating it through Cocos2dxJavascriptJavaBridge on the GL
 * thread. The token and the emulator message are cached in static strings that start as "NULL", so
 * later calls resend the cached value instead of computing it again.
 */
package org.cocos2dx.plugin;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.dx.mobile.risk.DXRisk;

import java.util.HashMap;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.cocos2dx.plugin.af.AppsFlyerLibHelp;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonActivity extends Cocos2dxActivity {
   /**
    * Set in onCreate; static methods dereference these, so calling them before the activity exists
    * throws NullPointerException.
    */
   public static Context sContext = null;
   public static CommonActivity sActivity = null;
   static ClipboardManager sClipboardManager = null;
   private static ImageView s_splashImageView = null;
   /**
    * Static, so it outlives a recreated activity and the splash view is added at most once per
    * process.
    */
   private static boolean s_bCreateLaunch = false;
   /**
    * Built by creatorUUID during onCreate and returned by getMacAddress.
    */
   public static String uuid = "";
   /**
    * The default "0" remains when the manifest meta-data has no CHANNEL_VALUE or cannot be read.
    */
   private static String ppChannel = "0";
   /**
    * Holds the built cc.platformCall script; "NULL" means platformCall has not built it yet.
    */
   private static String isSend = "NULL";
   /**
    * Cached risk token; "NULL" means getToken has not stored one yet.
    */
   private static String mToken = "NULL";

   protected void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // The statics are assigned first because creatorUUID and getAppChannel read them straight
      // after.
      sContext = this;
      sActivity = this;
      sClipboardManager = (ClipboardManager)this.getSystemService("clipboard");
      creatorUUID();
      this.createLaunch();

      // If the package lookup fails, the failure is ignored and ppChannel keeps its default.
      try {
         getAppChannel();
      } catch (PackageManager.NameNotFoundException e) {
         ;
      }
      AppsFlyerLibHelp.init(this);
   }

   /**
    * Covers the game view with a full-screen white ImageView until removeLaunch hides it.
    */
   public void createLaunch() {
      if(!s_bCreateLaunch) {
         s_bCreateLaunch = true;
         s_splashImageView = new ImageView(this);
         s_splashImageView.setBackgroundColor(Color.WHITE);
         s_splashImageView.setScaleType(ImageView.ScaleType.FIT_XY);
         this.addContentView(s_splashImageView, new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT));
      }
   }

   /**
    * Can be called from any thread; the view change is posted to the UI thread, where the null
    * check is repeated because two calls can both post before either runs.
    */
   public static void removeLaunch() {
      if(s_splashImageView != null) {
         sActivity.runOnUiThread(new Runnable() {
            public void run() {
               if(CommonActivity.s_splashImageView != null) {
                  CommonActivity.s_splashImageView.setVisibility(View.GONE);
                  // Clearing the reference turns later calls into no-ops; the view stays attached
                  // but GONE.
                  CommonActivity.s_splashImageView = null;
               }

            }
         });
      }
   }

   public static void creatorUUID() {
      // Reads sContext, so it only works after onCreate has set it.
      uuid = "0000000" + DeviceIdUtil.getDeviceId(sContext) + "ads";
   }

   /**
    * The first call fetches on a new thread because GpuUtil.getGpuInfo polls until a GL surface it
    * posts to the UI thread reports back, which could never happen if it ran on the UI thread
    * itself. Once mToken holds a value, calls just resend it.
    */
   public static void getToken(String appId) {
      if(mToken.equalsIgnoreCase("NULL")) {
         (new Thread(new Runnable() {
            public void run() {
               HashMap<String, String> parameters = new HashMap<>();
               parameters.put("KEY_URL", "https://constid.aisecurius.com");
               // Carries the "vendor;renderer" string that GpuUtil reads from a temporary GL
               // surface.
               parameters.put("gi", GpuUtil.getGpuInfo(CommonActivity.sActivity));
               parameters.put("KEY_DELAY_MS_TIME", "10000");
               String token = DXRisk.getToken(appId, parameters);
               Log.i("platformCallToken", "token:" + token);
               // Stored before sendToken so the GL-thread runnable reads the new value.
               CommonActivity.mToken = token;
               CommonActivity.sendToken();
            }
         })).start();
      } else {
         sendToken();
      }

   }

   /**
    * mToken is read when the runnable runs, not when it is posted.
    */
   static void sendToken() {
      sActivity.runOnGLThread(new Runnable() {
         public void run() {
            // For a token abc this evaluates cc.platformCallToken ('abc').
            String cmd = "cc.platformCallToken (\'" + CommonActivity.mToken + "\')";
            Log.i("platformCallToken", "run:        " + cmd);
            Cocos2dxJavascriptJavaBridge.evalString(cmd);
         }
      });
   }

   public static void platformCall() {
      // The first call builds the message on the GL thread and stores it; later calls only
      // evaluate the stored string again.
      if(isSend.equalsIgnoreCase("NULL")) {
         sActivity.runOnGLThread(new Runnable() {
            public void run() {
               JSONObject jsonObject = new JSONObject();
               int isEmulator = EmulatorRun.isEmulator();

               try {
                  jsonObject.put("isDebug", isEmulator);
               } catch (JSONException e) {
                  // put with a non-null key and an int value does not fail here; the wrap only
                  // satisfies the checked exception.
                  throw new RuntimeException(e);
               }

               // For an emulator result of 0 this builds cc.platformCall ('{"isDebug":0}').
               String cmd = "cc.platformCall (\'" + jsonObject.toString() + "\')";
               CommonActivity.isSend = cmd;
               CommonActivity.sendEmulator();
            }
         });
      } else {
         sActivity.runOnGLThread(new Runnable() {
            public void run() {
               CommonActivity.sendEmulator();
            }
         });
      }

   }

   /**
    * Evaluates isSend as script as it stands; platformCall invokes it from the GL thread and only
    * after isSend holds a built command.
    */
   public static void sendEmulator() {
      Log.i("sendEmulator", "run:        " + isSend);
      Cocos2dxJavascriptJavaBridge.evalString(isSend);
   }

   // Returns the generated device uuid, not a real MAC address.
   public static String getMacAddress() {
      return uuid;
   }

   /**
    * Initialises DeviceIdUtil.FPUUID on first use, with "NULL" marking it unset, then returns it
    * wrapped as {"FPUUID":"..."}.
    */
   public static String getJsonString() {
      String json = "{";
      if(DeviceIdUtil.FPUUID.equals("NULL")) {
         Log.i("getMacAddress 111", DeviceIdUtil.FPUUID);
         DeviceIdUtil.initFPUUID();
      }

      json = json + "\"FPUUID\":\"" + DeviceIdUtil.FPUUID + "\"";
      json = json + "}";
      return json;
   }

   public static String getAppVersion() {
      String versionName = getVersionName();
      Log.i("appVersion", versionName);
      return versionName;
   }

   /**
    * Returns "" when versionName is null or empty; a failed lookup is logged and also yields "".
    */
   public static String getVersionName() {
      String versionName = "";

      try {
         PackageManager packageManager = sContext.getPackageManager();
         PackageInfo packageInfo = packageManager.getPackageInfo(sContext.getPackageName(), 0);
         versionName = packageInfo.versionName;
         // This early return skips the log below.
         if(versionName == null || versionName.length() <= 0) {
            return "";
         }
      } catch (Exception e) {
         Log.e("getAppVersion", "Exception", e);
      }

      Log.i("versionName", versionName);
      return versionName;
   }

   /**
    * Returns the long version code as decimal text, or "" if the package lookup throws.
    */
   public static String getAppCode() {
      String versionCode = "";

      try {
         PackageManager packageManager = sContext.getPackageManager();
         PackageInfo packageInfo = packageManager.getPackageInfo(sContext.getPackageName(), 0);
         versionCode = packageInfo.getLongVersionCode() + "";
         if(versionCode == null || versionCode.length() <= 0) {
            return "";
         }
      } catch (Exception e) {
         Log.e("getAppCode", "Exception", e);
      }

      Log.i("versionCode", versionCode);
      return versionCode;
   }

   /**
    * Fills ppChannel from the application meta-data so getIMEI can return it later; the call in
    * onCreate is what fills it.
    */
   public static String getAppChannel() throws PackageManager.NameNotFoundException {
      Bundle bundle = MetaDataUtil.getMetaDataInApplication(sActivity.getApplication());
      if(bundle != null) {
         // A bundle lacking the key leaves ppChannel as it was.
         ppChannel = bundle.getString("CHANNEL_VALUE", ppChannel);
      }

      Log.i("getAppChannel", ppChannel);
      return ppChannel;
   }

   // Returns the channel id read from the manifest meta-data.
   public static String getIMEI() {
      return ppChannel;
   }

   // Returns the package name.
   public static String getIMSI() {
      return sContext.getPackageName();
   }

   public static String getSimSerialNumber() {
      // Needs READ_PHONE_STATE, which initPermission requests; without it TelephonyManager throws
      // SecurityException.
      TelephonyManager tm = (TelephonyManager)sContext.getSystemService(Context.TELEPHONY_SERVICE);
      return tm.getSimSerialNumber();
   }

   /**
    * Bundle.getInt returns 0 for a missing key, so "0" means ReleasePg is absent or zero, while
    * "1" means the application has no meta-data at all.
    */
   public static String apkState(Context context) throws PackageManager.NameNotFoundException {
      Bundle bundle = MetaDataUtil.getMetaDataInApplication(sActivity.getApplication());
      if(bundle != null) {
         String state = "" + bundle.getInt("ReleasePg");
         Log.i("apkState", state);
         return state;
      } else {
         Log.i("apkState", "1");
         return "1";
      }
   }

   public static String getSystemId() throws PackageManager.NameNotFoundException {
      return apkState(sContext);
   }

   public static String getPhoneModel() {
      return android.os.Build.MODEL;
   }

   public static String getPhoneBrand() {
      return android.os.Build.BRAND;
   }

   public static String getPhoneNum() {
      TelephonyManager tm = (TelephonyManager)sContext.getSystemService(Context.TELEPHONY_SERVICE);
      // getLine1Number can return null, for example when the SIM carries no number; that case
      // becomes "".
      String result = tm.getLine1Number();
      if(result == null) {
         result = "";
      }

      return result;
   }

   public static String getSystemVersion() {
      return android.os.Build.VERSION.RELEASE;
   }

   /**
    * Returns false only before the activity exists; otherwise true once startActivity is called,
    * and a URL no app can handle throws ActivityNotFoundException instead.
    */
   public static boolean openBrowser(String url) {
      if(sContext == null) {
         return false;
      } else {
         Intent intent = new Intent();
         intent.setAction("android.intent.action.VIEW");
         Uri content_url = Uri.parse(url);
         // Needed when starting from a non-activity context.
         intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         intent.setData(content_url);
         sContext.startActivity(intent);
         return true;
      }
   }

   /**
    * Does nothing if the package is missing or has no launcher activity; the first match from
    * queryIntentActivities is the one started.
    */
   public static void openApp(String packagename) {
      PackageInfo packageinfo = null;

      try {
         packageinfo = sContext.getPackageManager().getPackageInfo(packagename, 0);
      } catch (PackageManager.NameNotFoundException e) {
         e.printStackTrace();
      }

      if(packageinfo != null) {
         Intent resolveIntent = new Intent("android.intent.action.MAIN", null);
         resolveIntent.addCategory("android.intent.category.LAUNCHER");
         resolveIntent.setPackage(packageinfo.packageName);
         PackageManager packageManager = sContext.getPackageManager();
         List<ResolveInfo> resolveinfoList = packageManager.queryIntentActivities(resolveIntent, 0);
         ResolveInfo resolveinfo = resolveinfoList.isEmpty() ? null : resolveinfoList.iterator().next();
         if(resolveinfo != null) {
            String packageName = resolveinfo.activityInfo.packageName;
            String className = resolveinfo.activityInfo.name;
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.addCategory("android.intent.category.LAUNCHER");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(new ComponentName(packageName, className));
            sContext.startActivity(intent);
         }
      }

   }

   /**
    * Any PackageInfo counts as installed; NameNotFoundException leaves it null and yields false.
    */
   public static boolean isAppInstalled(String pkg) {
      PackageInfo packageInfo = null;

      try {
         packageInfo = sContext.getPackageManager().getPackageInfo(pkg, 0);
      } catch (PackageManager.NameNotFoundException e) {
         ;
      }

      return packageInfo != null;
   }

   /**
    * Always reports true; a failure would surface as an exception instead.
    */
   public static boolean setClipboardData(String strText) {
      sClipboardManager.setPrimaryClip(ClipData.newPlainText("text", strText));
      return true;
   }

   /**
    * Only the first clip item is read; no clip, no item or no text (such as a URI-only clip) all
    * give "".
    */
   public static String getClipboardData() {
      ClipboardManager clipboard = sClipboardManager;
      if(clipboard.hasPrimaryClip()) {
         ClipData clipData = clipboard.getPrimaryClip();
         if(clipData != null) {
            ClipData.Item item = clipData.getItemAt(0);
            if(item != null) {
               CharSequence text = item.getText();
               if(text != null) {
                  return text.toString();
               }
            }
         }
      }

      return "";
   }

   public static void openSetting() {
      Intent intent = new Intent("android.settings.SETTINGS");
      sContext.startActivity(intent);
   }

   public static void shake() {
      Vibrator vibrator = (Vibrator)sContext.getSystemService(Context.VIBRATOR_SERVICE);
      // Vibrates for 700 ms.
      vibrator.vibrate(700L);
   }

   public static int getBattery() {
      BatteryManager batteryManager = (BatteryManager)sContext.getSystemService(Context.BATTERY_SERVICE);
      // The remaining charge in percent.
      return batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
   }

   // 0: no network, 5: wifi, 3/2/1: mobile by subtype, 7: other
   public static int getNetworkType() {
      byte netType = 0;
      ConnectivityManager connectivityManager = (ConnectivityManager)sContext.getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
      // No active network gives 0.
      if(networkInfo == null) {
         return netType;
      } else {
         int nType = networkInfo.getType();
         // Every type but Wi-Fi and mobile maps to 7.
         if(nType == ConnectivityManager.TYPE_WIFI) {
            netType = 5;
         } else if(nType == ConnectivityManager.TYPE_MOBILE) {
            int nSubType = networkInfo.getSubtype();
            TelephonyManager telephonyManager = (TelephonyManager)sContext.getSystemService(Context.TELEPHONY_SERVICE);
            // LTE while not roaming gives 3; UMTS, HSDPA, or EVDO_0 while not roaming give 2; every
            // other subtype gives 1.
            if(nSubType != TelephonyManager.NETWORK_TYPE_LTE || telephonyManager.isNetworkRoaming()) {
               // Reached for non-LTE or roaming LTE. LTE while roaming fails every test and ends
               // at 1, while HSDPA gives 2 whether roaming or not.
               if(nSubType != TelephonyManager.NETWORK_TYPE_UMTS && nSubType != TelephonyManager.NETWORK_TYPE_HSDPA
                     && (nSubType != TelephonyManager.NETWORK_TYPE_EVDO_0 || telephonyManager.isNetworkRoaming())) {
                  if(nSubType == TelephonyManager.NETWORK_TYPE_GPRS || nSubType == TelephonyManager.NETWORK_TYPE_EDGE
                        || nSubType == TelephonyManager.NETWORK_TYPE_CDMA && !telephonyManager.isNetworkRoaming()) {
                     netType = 1;
                  } else {
                     netType = 1;
                  }
               } else {
                  netType = 2;
               }
            } else {
               netType = 3;
            }
         } else {
            netType = 7;
         }

         return netType;
      }
   }

   // nBright is a percentage, stored on the system 0..255 scale
   public static void setScreenBright(int nBright) {
      try {
         // Integer division truncates; 50 gives 12750 / 100 = 127.
         int value = nBright * 255 / 100;
         // Writing system settings needs WRITE_SETTINGS permission; without it putInt throws
         // SecurityException, which is caught below.
         Settings.System.putInt(sContext.getContentResolver(), "screen_brightness", value);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public static int getScreenBright() {
      try {
         int nBright = Settings.System.getInt(sContext.getContentResolver(), "screen_brightness");
         // The 255f forces float division so rounding applies. 127 gives 49.8, which rounds to 50,
         // whereas integer division would give 49.
         return Math.round(nBright * 100 / 255f);
      } catch (Exception e) {
         e.printStackTrace();
         return 0;
      }
   }

   public static void setKeepScreenOn2(boolean bKeep) {
      sActivity.setKeepScreenOn(bKeep);
   }

   /**
    * A malformed payJson, or one with any of the six fields missing, is dropped without notice.
    */
   public static void pay(String payJson) {
      try {
         PayUtil.payJson(payJson);
      } catch (JSONException e) {
         ;
      }

   }

   public void initPermission() {
      String[] permissionArray = new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.ACCESS_BACKGROUND_LOCATION", "android.permission.READ_PHONE_STATE"};
      // The result comes back to onRequestPermissionsResult with request code 1.
      this.requestPermissions(permissionArray, 1);
   }
}
