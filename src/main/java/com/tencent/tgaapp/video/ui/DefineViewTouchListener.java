/*
 * Closes the definition popup when a touch lands outside it.
 */
package com.tencent.tgaapp.video.ui;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class DefineViewTouchListener implements View.OnTouchListener {

    final VideoDefineView defineView;

    DefineViewTouchListener(VideoDefineView videodefineview) {
        defineView = videodefineview;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
	public boolean onTouch(View view, MotionEvent motionevent) {
        // An outside touch is consumed after dismissing. Any other touch returns false, so the
        // popup's own views handle it.
        if (motionevent.getAction() == MotionEvent.ACTION_OUTSIDE) {
            defineView.dismiss();
            return true;
        } else {
            return false;
        }
    }
}
