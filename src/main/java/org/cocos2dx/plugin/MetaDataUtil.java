/*
 * Reads the meta-data Bundle declared in the manifest for the application, an activity, a service
 * or a receiver. Each method asks PackageManager for that component's info with GET_META_DATA and
 * returns its metaData. The result is null when the component declares no meta-data, and
 * NameNotFoundException is thrown when the component cannot be found.
 */
package org.cocos2dx.plugin;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Bundle;

public class MetaDataUtil {
   private static String TAG = "MetaDataUtil ";
   private static Bundle bundle;

   public static Bundle getMetaDataInActivity(Activity activity) throws PackageManager.NameNotFoundException {
      ComponentName componentName = activity.getComponentName();
      PackageManager packageManager = activity.getPackageManager();
      // Without GET_META_DATA, metaData is always null.
      ActivityInfo info = packageManager.getActivityInfo(componentName, PackageManager.GET_META_DATA);
      return info.metaData;
   }

   /**
    * CommonActivity reads CHANNEL_VALUE and ReleasePg through this method.
    */
   public static Bundle getMetaDataInApplication(Application application) throws PackageManager.NameNotFoundException {
      String applicationName = application.getPackageName();
      PackageManager packageManager = application.getPackageManager();
      ApplicationInfo info = packageManager.getApplicationInfo(applicationName, PackageManager.GET_META_DATA);
      return info.metaData;
   }

   /**
    * cls chooses the component, so the service given as the context can read meta-data for a
    * different service class.
    */
   public static Bundle getMetaDataInService(Service service, Class<? extends Service> cls) throws PackageManager.NameNotFoundException {
      ComponentName componentName = new ComponentName(service, cls);
      PackageManager packageManager = service.getPackageManager();
      ServiceInfo info = packageManager.getServiceInfo(componentName, PackageManager.GET_META_DATA);
      return info.metaData;
   }

   /**
    * Receivers are reported as ActivityInfo, which is why the result type matches the activity
    * lookup.
    */
   public static Bundle getMetaDataInReceiver(Context context, Class<? extends BroadcastReceiver> cls) throws PackageManager.NameNotFoundException {
      ComponentName componentName = new ComponentName(context, cls);
      PackageManager packageManager = context.getPackageManager();
      ActivityInfo info = packageManager.getReceiverInfo(componentName, PackageManager.GET_META_DATA);
      return info.metaData;
   }
}
