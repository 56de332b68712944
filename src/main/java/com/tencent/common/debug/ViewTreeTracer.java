/*
 * Measures the depth of an activity's view hierarchy by recursing down from its window's decor
 * view. Each call to DepthObserver.observe logs one result as a TLog warning.
 */
package com.tencent.common.debug;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.common.log.TLog;

/**
 * Traces how deep an activity's view tree is.
 */
public class ViewTreeTracer {

  public static class DepthObserver {
    final Activity activity;

    public DepthObserver(Activity activity) {
      this.activity = activity;
    }

    void observe() {
      TLog.logWarn("ViewTreeTracer", activity + " view tree depth " + depthOf(activity.getWindow().getDecorView()));
    }

    private static int depthOf(View view) {
      int depth = 0;
      if (view instanceof ViewGroup) {
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
          depth = Math.max(depth, depthOf(group.getChildAt(i)));
        }
      }
      // Counts this view as one level, so a leaf or a childless group gives 1, and decor, then a
      // group, then a text view gives 3.
      return depth + 1;
    }
  }
}
