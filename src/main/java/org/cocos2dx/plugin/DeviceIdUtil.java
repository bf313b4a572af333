package org.cocos2dx.plugin;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import com.zalmeza.android.fpjs_pro.Configuration;
import com.zalmeza.android.fpjs_pro_internal.AppContextProvider;
import com.zalmeza.android.fpjs_pro_internal.ClientInitializer;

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
      // A null ANDROID_ID joins as the text "null". The id changes whenever any of these build
      // values change.
      String seed = androidId + Build.BRAND + Build.MODEL + Build.DEVICE + Build.HARDWARE;
      // A name-based UUID, so the same inputs always give the same 32 hex characters once the
      // dashes are removed.
      return UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
   }

   /**
    * Asks the identification library for the device's id, with the API key and the server's URL from
    * the manifest's meta-data; blocks until it answers. FPUUID keeps its value when no id comes back.
    */
   public static void initFPUUID() {
      try {
         Application app = ContextFinder.getApplication();
         // A missing app, meta-data or key throws here and is caught. FPUUID then keeps its old
         // value.
         Bundle meta = MetaDataUtil.getMetaDataInApplication(app);
         Configuration configuration = new Configuration(meta.getString("FP_API_KEY"), meta.getString("FP_ENDPOINT_URL"));
         // Blocks the calling thread until the library answers.
         String id = new ClientInitializer(new AppContextProvider(app), configuration).invoke().invoke();
         if (id != null) {
            FPUUID = id;
         }
      } catch (Exception e) {
         Log.e("DeviceIdUtil", "initFPUUID", e);
      }
   }
}
