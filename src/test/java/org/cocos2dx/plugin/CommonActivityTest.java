package org.cocos2dx.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommonActivityTest {
   @Test
   public void startReadsTheManifest() throws Exception {
      Robolectric.buildActivity(CommonActivity.class).setup();
      assertEquals("official", CommonActivity.getAppChannel());
      assertEquals("1.0.3", CommonActivity.getAppVersion());
      CommonActivity.getToken("id1");
      long end = System.currentTimeMillis() + 5000;
      while (Cocos2dxJavascriptJavaBridge.scripts.stream().noneMatch(s -> s.startsWith("cc.platformCallToken")) && System.currentTimeMillis() < end) {
         org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
         Thread.sleep(50);
      }
      System.out.println(Cocos2dxJavascriptJavaBridge.scripts);
      assertTrue(Cocos2dxJavascriptJavaBridge.scripts.stream().anyMatch(s -> s.startsWith("cc.platformCallToken")));
   }
}
