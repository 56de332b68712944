/*
 * Logs activity lifecycle callbacks as warnings through TLog, with each callback gated on its own
 * bit flag. isEnabled tests that flag against a fixed mask. As a result, only creation and
 * destruction messages are written, and the other callbacks return without logging.
 */
package com.tencent.common.debug;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.common.log.TLog;

/**
 *
 * Activity生命周期跟踪工具
 */
public class LifecycleTracer extends BaseActivityLifecycleCallbacks {

  @Override
   public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
     if (isEnabled(LIFE_CYCLE)) {
       log("onActivityCreated " + activity);
     }
   }

   @Override
   public void onActivityStarted(Activity activity) {
     if (isEnabled(ACTIVITY_VISIBLE)) {
       log("onActivityStarted " + activity);
     }
   }

   @Override
   public void onActivityResumed(Activity activity) {
     if (isEnabled(ACTIVITY_FOREGROUND)) {
       log("onActivityResumed " + activity);
     }
   }

   @Override
   public void onActivityPaused(Activity activity) {
     if (isEnabled(ACTIVITY_BACKGROUND)) {
       log("onActivityPaused " + activity);
     }
   }

   @Override
   public void onActivityStopped(Activity activity) {
     if (isEnabled(ACTIVITY_INVISIBLE)) {
       log("onActivityStopped " + activity);
     }
   }

   @Override
   public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
     if (isEnabled(ACTIVITY_STATE)) {
       log("onActivitySaveInstanceState " + activity);
     }
   }

   @Override
   public void onActivityDestroyed(Activity activity) {
     if (isEnabled(ACTIVITY_DESTROYED)) {
       log("onActivityDestroyed " + activity);
     }
   }

   private static void log(String message) {
     TLog.logWarn("LifecycleTracer", message);
   }

   /**
    * The mask is 1 | 64 = 65, so ACTIVITY_VISIBLE (2) & 65 is 0 and is dropped, while LIFE_CYCLE
    * (1) & 65 is 1 and is logged. Adding a flag to the mask enables its callback.
    */
   private static boolean isEnabled(int type) {
     int filterMask = LIFE_CYCLE | ACTIVITY_DESTROYED;
     return (type & filterMask) != 0;
   }

   /**
    * Each constant is a distinct power of two, so flags can be combined with | into the mask
    * without overlapping.
    */
   public static final int LIFE_CYCLE = 1;
   public static final int ACTIVITY_VISIBLE = 1 << 1;
   public static final int ACTIVITY_FOREGROUND = 1 << 2;
   public static final int ACTIVITY_BACKGROUND = 1 << 3;
   public static final int ACTIVITY_INVISIBLE = 1 << 4;
   public static final int ACTIVITY_STATE = 1 << 5;
   public static final int ACTIVITY_DESTROYED = 1 << 6;

}
