/*
 * Touch listener that consumes every touch event without acting on it, so the view it is attached
 * to swallows touches.
 */
package com.tencent.ads.view;

import android.view.MotionEvent;
import android.view.View;

class NoopTouchListener implements View.OnTouchListener {

    final AdView adView;

    NoopTouchListener(AdView view) {
        this.adView = view;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
