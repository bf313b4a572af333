package org.cocos2dx.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import com.zalmeza.android.fpjs_pro.Configuration;
import com.zalmeza.android.fpjs_pro_internal.AppContextProvider;
import com.zalmeza.android.fpjs_pro_internal.CacheValue;
import com.zalmeza.android.fpjs_pro_internal.ClientInitializer;
import com.zalmeza.android.fpjs_pro_internal.CollectionOptions;
import com.zalmeza.android.fpjs_pro_internal.CounterHolder;
import com.zalmeza.android.fpjs_pro_internal.FileStorage;
import com.zalmeza.android.fpjs_pro_internal.IntKeyC;
import com.zalmeza.android.fpjs_pro_internal.ProductKey;
import com.zalmeza.android.fpjs_pro_internal.RandomPaddingCipher;
import com.zalmeza.android.fpjs_pro_internal.SettingsLoader;
import com.zalmeza.android.fpjs_pro_internal.SignalProbeSeven;
import com.zalmeza.android.fpjs_pro_internal.SignalProbeThirteen;
import com.zalmeza.android.fpjs_pro_internal.Success;
import com.zalmeza.server.IdentificationServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class IdentificationTest {
   private final Application app = RuntimeEnvironment.getApplication();

   @Before
   public void start() throws Exception {
      // FPUUID is static, so without this reset it would carry over from the previous test.
      DeviceIdUtil.FPUUID = "NULL";
      // start returns early if a server is already up, and stop clears it, so each test gets a new
      // server. The static ids list still keeps every id from earlier tests.
      IdentificationServer.start(8765);
      Robolectric.buildActivity(CommonActivity.class).setup();
   }

   @After
   public void stop() {
      IdentificationServer.stop();
   }

   private CounterHolder holder() {
      // Every holder uses the same API key, and the server's id hashes that key with the stable
      // signal. So within these tests, only the device's signal can change the id.
      return new ClientInitializer(new AppContextProvider(app), new Configuration("fpApiKey", "http://127.0.0.1:8765/")).invoke();
   }

   private int failures() {
      // This cast expects the counter store read to return a Success that wraps a CacheValue. Any
      // other result throws and fails the test.
      return ((CacheValue) ((Success) holder().getCounterStore().read()).value).intValue;
   }

   @Test
   public void bridgeGivesTheServersIdForThisDevice() {
      String json = CommonActivity.getJsonString();
      // The server appends each id it gives, so the last entry is the one answered during setup.
      String id = IdentificationServer.ids.get(IdentificationServer.ids.size() - 1);
      assertEquals("{\"FPUUID\":\"" + id + "\"}", json);
      DeviceIdUtil.FPUUID = "NULL";
      DeviceIdUtil.initFPUUID();
      assertEquals(id, DeviceIdUtil.FPUUID);
      // The new model must change the stable signal the server hashes, or the id would stay the
      // same.
      ShadowBuild.setModel("Another Model");
      DeviceIdUtil.initFPUUID();
      assertNotEquals(id, DeviceIdUtil.FPUUID);
      assertEquals(0, failures());
   }

   @Test
   public void serverDownKeepsNullAndCountsTheFailure() {
      // This first call runs while the server is still up, so only the call after stop should
      // count as a failure.
      DeviceIdUtil.initFPUUID();
      IdentificationServer.stop();
      int before = failures();
      DeviceIdUtil.FPUUID = "NULL";
      DeviceIdUtil.initFPUUID();
      assertEquals("NULL", DeviceIdUtil.FPUUID);
      assertEquals(before + 1, failures());
      CounterHolder holder = holder();
      // Nothing listens on the port now, so the request builder is expected to throw IOException.
      assertThrows(IOException.class, () -> holder.getRequestBuilder().fingerprint(holder.getComponentFactory().createContext(), Collections.emptyMap(), ""));
   }

   @Test
   public void storedSettingsTakeThePlaceOfTheDefaults() throws Exception {
      SettingsLoader loader = holder().getSettingsLoader();
      FileStorage storage = (FileStorage) loader.contentStorage;
      String reply = new JSONObject().put(ProductKey.instance.value(), new JSONObject()
            .put(SignalProbeSeven.instance.value(), true)
            .put(SignalProbeThirteen.instance.value(), 2500L)
            .put(IntKeyC.instance.value(), 7)).toString();
      // The reply is encoded with the same cipher and file name key that loadSettings reads back.
      storage.writeFile(new RandomPaddingCipher(null, null, false).encode(reply.getBytes(StandardCharsets.UTF_8)), loader.fileNameKey.key());
      CollectionOptions options = loader.loadSettings();
      CollectionOptions defaults = loader.defaultSettings;
      assertEquals(true, options.enabledSeven);
      assertEquals(2500L, options.timeoutOne);
      assertEquals(7, options.countC);
      // Keys missing from the stored reply keep their default values.
      assertEquals(defaults.countD, options.countD);
      assertEquals(defaults.appsSource, options.appsSource);
      // An unreadable file makes loadSettings fall back to all the defaults.
      storage.writeFile("corrupt".getBytes(StandardCharsets.UTF_8), loader.fileNameKey.key());
      options = loader.loadSettings();
      assertEquals(defaults.enabledSeven, options.enabledSeven);
      assertEquals(defaults.timeoutOne, options.timeoutOne);
      assertEquals(defaults.countC, options.countC);
   }
}
