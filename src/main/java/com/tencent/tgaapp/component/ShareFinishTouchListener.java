/*
 * Closes ShareActivity on the first touch event of any kind on its root and consumes it by
 * returning true.
 */
package com.tencent.tgaapp.component;

import android.view.MotionEvent;
import android.view.View;

class ShareFinishTouchListener implements View.OnTouchListener {

    final ShareActivity activity;

    public ShareFinishTouchListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.finish();
        return true;
    }

}
