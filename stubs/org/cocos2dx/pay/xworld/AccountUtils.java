// Stand-in for the xworld pay service (billing): it takes each request and keeps it; it confirms no payment.
package org.cocos2dx.pay.xworld;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AccountUtils {
   public static final List<String> requests = new CopyOnWriteArrayList<>();

   public static void startPay(Context context, String machId, String orderId, String appName) {
      requests.add("startPay " + machId + " " + orderId + " " + appName);
   }

   public static void startBind(Context context, String machId, String userId) {
      requests.add("startBind " + machId + " " + userId);
   }
}
