package org.cocos2dx.plugin;

import android.app.Application;

/**
 * Finds the process's Application without a context at hand, through ActivityThread.
 */
public class ContextFinder {
   public static Application getApplication() {
      try {
         // Returns null both when the hidden method cannot be reached and when it gives no
         // Application.
         return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
      } catch (ReflectiveOperationException e) {
         return null;
      }
   }
}
