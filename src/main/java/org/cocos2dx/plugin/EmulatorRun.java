package org.cocos2dx.plugin;

import android.os.Build;

/**
 * Tells an emulator from a device by the build's own names: 1 for an emulator, 0 otherwise.
 */
public class EmulatorRun {
   public static int isEmulator() {
      // A single match is enough. A real device whose build names match any test is counted as an
      // emulator.
      boolean emulator = Build.FINGERPRINT.startsWith("generic")
            || Build.FINGERPRINT.contains("emulator")
            || Build.MODEL.contains("Emulator")
            || Build.MODEL.contains("Android SDK built for")
            || Build.HARDWARE.equals("goldfish")
            || Build.HARDWARE.equals("ranchu")
            || Build.PRODUCT.startsWith("sdk");
      return emulator ? 1 : 0;
   }
}
