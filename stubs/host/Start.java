// Stand-in for a device: starts the servers' stand-ins on this machine (identification on 8765, as
// the manifest names it; install SDK on 8090), then Robolectric launches the
// manifest's launcher activity, as a device would, and this prints what the engine stand-in received.
package host;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.valrivia.server.InstallServer;
import com.zalmeza.server.IdentificationServer;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.cocos2dx.plugin.CommonActivity;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class Start {
   public static void main(String[] args) throws Exception {
      IdentificationServer.start(8765);
      System.out.println("install server: " + InstallServer.start(8090));
      System.exit(JUnitCore.runClasses(Start.class).wasSuccessful() ? 0 : 1);
   }

   @Test
   public void launch() throws Exception {
      Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setPackage(RuntimeEnvironment.getApplication().getPackageName());
      ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
      System.out.println("launching " + launcher.activityInfo.name);
      Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main).setup();
      // Runs queued main-looper work for about a second (20 × 50 ms); a device keeps running it.
      for (int i = 0; i < 20; i++) {
         Shadows.shadowOf(Looper.getMainLooper()).idle();
         Thread.sleep(50);
      }
      System.out.println("engine received: " + Cocos2dxJavascriptJavaBridge.scripts);
      System.out.println("getJsonString: " + CommonActivity.getJsonString());
   }
}
