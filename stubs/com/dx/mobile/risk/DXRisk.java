// Stand-in for the DXRisk device-risk SDK: no server is called; the token is made here from the app
// id and the parameters that the SDK would send.
package com.dx.mobile.risk;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.TreeMap;
import java.util.UUID;

public class DXRisk {
   public static String getToken(String appId, HashMap<String, String> parameters) {
      String seed = appId + new TreeMap<>(parameters);
      return UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
   }
}
