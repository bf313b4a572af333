// Stand-in for the Cocos2d-x engine's activity: a plain Activity with the engine's GL thread as one
// thread of its own. No engine, renderer or script runtime runs here.
package org.cocos2dx.lib;

import android.app.Activity;
import android.view.WindowManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Cocos2dxActivity extends Activity {
   private static final ExecutorService GL_THREAD = Executors.newSingleThreadExecutor(r -> {
      Thread t = new Thread(r, "GLThread");
      t.setDaemon(true);
      return t;
   });

   public void runOnGLThread(Runnable runnable) {
      // Cocos2d-x queues this to its GLSurfaceView's render thread instead.
      GL_THREAD.execute(runnable);
   }

   public void setKeepScreenOn(boolean value) {
      runOnUiThread(() -> {
         if (value) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
         } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
         }
      });
   }
}
