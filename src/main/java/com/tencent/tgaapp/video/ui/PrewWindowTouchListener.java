/*
 * Closes the SelectPrewWindow when a touch lands outside it.
 */
package com.tencent.tgaapp.video.ui;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class PrewWindowTouchListener implements View.OnTouchListener {

    final SelectPrewWindow prewWindow;

    PrewWindowTouchListener(SelectPrewWindow selectPrewWindow) {
        prewWindow = selectPrewWindow;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
	public boolean onTouch(View view, MotionEvent motionevent) {
    	// Stays false for other touches, leaving them to the window's views. An outside touch is
    	// consumed after prewWindow.dismiss() runs.
    	boolean flag = false;
        if (motionevent.getAction() == MotionEvent.ACTION_OUTSIDE)
        {
            prewWindow.dismiss();
            flag = true;
        }
        return flag;
    }
}
