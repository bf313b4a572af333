// Stand-in for the Cocos2d-x engine's script bridge: no JavaScript runs; each script is kept, in
// order, and printed.
package org.cocos2dx.lib;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Cocos2dxJavascriptJavaBridge {
   public static final List<String> scripts = new CopyOnWriteArrayList<>();

   public static int evalString(String value) {
      scripts.add(value);
      System.out.println("evalString: " + value);
      return 0;
   }
}
