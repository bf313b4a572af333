package org.cocos2dx.plugin;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.util.Log;
import android.view.ViewGroup;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Reads the GPU vendor and renderer strings by briefly attaching an OpenGL ES 1 surface.
 */
public class GpuUtil {
   public static final String TAG = "DXRisk";
   private static volatile String sGpuInfo;
   private static volatile boolean sIsGotGpu;

   public GpuUtil() {
   }

   // Attaches a 1x1 GL surface to read vendor and renderer, blocking until the surface is created.
   public static String getGpuInfo(Activity ac) {
      // Clearing first means a wait cut short by interruption returns "" and not a previous value,
      // and each call waits for its own surface.
      sGpuInfo = "";
      sIsGotGpu = false;
      ac.runOnUiThread(new Runnable() {
         public void run() {
            final GLSurfaceView surfaceView = new GLSurfaceView(ContextFinder.getApplication());
            surfaceView.setEGLContextClientVersion(1);
            surfaceView.setEGLConfigChooser(8, 8, 8, 8, 0, 0);
            surfaceView.setRenderer(new GLSurfaceView.Renderer() {
               public void onSurfaceCreated(GL10 gl, EGLConfig config) {
                  String gl_renderer = gl.glGetString(GL10.GL_RENDERER);
                  String gl_vendor = gl.glGetString(GL10.GL_VENDOR);
                  GpuUtil.sGpuInfo = gl_vendor + ";" + gl_renderer;
                  Log.i("DXRisk", "getGpuInfo " + GpuUtil.sGpuInfo);
                  GpuUtil.sIsGotGpu = true;
                  // The surface is only needed for this reading.
                  ac.runOnUiThread(new Runnable() {
                     public void run() {
                        ((ViewGroup) surfaceView.getParent()).removeView(surfaceView);
                     }
                  });
               }

               public void onSurfaceChanged(GL10 gl, int width, int height) {
               }

               public void onDrawFrame(GL10 gl) {
               }
            });
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(1, 1);
            ac.getWindow().addContentView(surfaceView, params);
         }
      });

      // Polls every 100 ms with no timeout until this call's surface sets the flag.
      try {
         while(!sIsGotGpu) {
            Thread.sleep(100L);
         }
      } catch (InterruptedException e) {
         e.printStackTrace();
      }

      return sGpuInfo;
   }
}
