/*
 * Parses a JSON payment request and forwards it to AccountUtils. For payType "xworld", payState
 * "startPay" starts a payment with machId, orderId and appName, and "startBind" starts a binding
 * with machId and userId. Any other type or state does nothing. parseJson requires all six fields,
 * even those the chosen action ignores, so a missing one throws JSONException before any call is
 * made.
 */
package org.cocos2dx.plugin;

import android.util.Log;

import org.cocos2dx.pay.xworld.AccountUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class PayUtil {
   private static String TAG = "PayUtil";

   /**
    * getString throws for a missing or null value and turns non-string values into text.
    */
   private static PayUtil.PayJson parseJson(String payJson) throws JSONException {
      JSONObject jsonObject = new JSONObject(payJson);
      String payType = jsonObject.getString("payType");
      String payState = jsonObject.getString("payState");
      String machId = jsonObject.getString("machId");
      String userId = jsonObject.getString("userId");
      String orderId = jsonObject.getString("orderId");
      String appName = jsonObject.getString("appName");
      // The constructor takes payType, machId, orderId, appName, payState, userId in that order,
      // not the order they are read.
      PayUtil.PayJson request = new PayUtil.PayJson(payType, machId, orderId, appName, payState, userId);
      Log.e(TAG, "parseJson: " + request.toString());
      return request;
   }

   public static void payJson(String payJson) throws JSONException {
      PayUtil.PayJson pj = parseJson(payJson);
      switch(pj.payType) {
      case "xworld":
         // Two steps: payState picks cmd, with -1 for unknown states, then cmd picks the
         // AccountUtils call.
         byte cmd = -1;
         switch(pj.payState) {
         case "startPay":
            cmd = 0;
            break;
         case "startBind":
            cmd = 1;
            break;
         }

         switch(cmd) {
         case 0:
            // Uses CommonActivity.sContext, so it needs the activity to have been created.
            AccountUtils.startPay(CommonActivity.sContext, pj.machId, pj.orderId, pj.appName);
            return;
         case 1:
            AccountUtils.startBind(CommonActivity.sContext, pj.machId, pj.userId);
            return;
         default:
            return;
         }
      default:
      }
   }

   private static class PayJson {
      String payType;
      String machId;
      String orderId;
      String appName;
      String payState;
      String userId;

      public PayJson(String payType, String machId, String orderId, String appName, String payState, String userId) {
         this.payType = payType;
         this.machId = machId;
         this.orderId = orderId;
         this.appName = appName;
         this.payState = payState;
         this.userId = userId;
      }
   }
}
