package org.cocos2dx.plugin;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Device ids for the bridge: a uuid made from the device's own ids, and FPUUID, the id that the
 * identification library gets ("NULL" until it has one).
 */
public class DeviceIdUtil {
   public static String FPUUID = "NULL";

   public static String getDeviceId(Context context) {
      String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
      String seed = androidId + Build.BRAND + Build.MODEL + Build.DEVICE + Build.HARDWARE;
      return UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
   }

   public static void initFPUUID() {
   }
}
