// Stand-in for the GPU: Robolectric draws nothing, so this shadow of GLSurfaceView calls the
// renderer's onSurfaceCreated on a thread of its own with a GL10 that names its own vendor and
// renderer.
package host;

import android.opengl.GLSurfaceView;

import java.lang.reflect.Proxy;
import javax.microedition.khronos.opengles.GL10;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

@Implements(GLSurfaceView.class)
public class ShadowGLSurfaceView extends ShadowSurfaceView {
   @Implementation
   protected void setRenderer(GLSurfaceView.Renderer renderer) {
      GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class},
            (proxy, method, args) -> {
               if (method.getName().equals("glGetString")) {
                  return (Integer) args[0] == GL10.GL_VENDOR ? "StandInVendor" : "StandInRenderer";
               }
               return null;
            });
      // Only onSurfaceCreated runs, with a null config, unlike GLSurfaceView.
      new Thread(() -> renderer.onSurfaceCreated(gl, null), "GLStandIn").start();
   }
}
