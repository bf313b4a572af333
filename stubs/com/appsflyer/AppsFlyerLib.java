// Stand-in for the AppsFlyer SDK (an ad-attribution service): no server is called. start() reports
// an install with no attribution (organic) unless a test has set other conversion data; logged
// events are kept.
package com.appsflyer;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppsFlyerLib {
   private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();
   public static Map<String, Object> conversionData = organic();
   public static final List<String> events = new CopyOnWriteArrayList<>();
   private AppsFlyerConversionListener listener;

   public static AppsFlyerLib getInstance() {
      return INSTANCE;
   }

   public static Map<String, Object> organic() {
      Map<String, Object> data = new HashMap<>();
      data.put("af_status", "Organic");
      return data;
   }

   public void setDebugLog(boolean debug) {
   }

   public void setMinTimeBetweenSessions(int seconds) {
   }

   public void setAppInviteOneLink(String oneLinkId) {
   }

   public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
      this.listener = listener;
      return this;
   }

   public void start(Context context) {
      if (listener != null) {
         // Called at once; the real SDK reports this later, after its server answers.
         listener.onConversionDataSuccess(new HashMap<>(conversionData));
      }
   }

   public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
      events.add(eventName + eventValues);
   }
}
