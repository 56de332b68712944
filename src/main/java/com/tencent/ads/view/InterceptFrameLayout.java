/*
 * Frame layout that intercepts every touch event, so touches go to this layout's own onTouchEvent
 * and never reach its children.
 */
package com.tencent.ads.view;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

class InterceptFrameLayout extends FrameLayout {

    final AdView adView;

    InterceptFrameLayout(AdView view, Context context) {
        super(context);
        this.adView = view;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // 截取了触摸
        return true;
    }
}
