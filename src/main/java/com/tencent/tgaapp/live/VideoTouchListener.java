/*
 * Passes raw touches on the video view to the static LiveActivity.handleTouch and returns its
 * result, so that method decides whether the touch is consumed.
 */
package com.tencent.tgaapp.live;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class  VideoTouchListener implements View.OnTouchListener
{
    final LiveActivity activity;

    VideoTouchListener(LiveActivity activity)
    {
        this.activity = activity;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View v, MotionEvent event)
    {
        return LiveActivity.handleTouch(this.activity, event);
    }
}
