/*
 * Passes every touch on the player view to the activity's handleTouch, and its return value
 * decides whether the view consumed the event.
 */
package com.tencent.tgaapp.live.tgaPlayer;

import android.view.MotionEvent;
import android.view.View;

class PlayerTouchListener implements View.OnTouchListener {
    final TGAPlayerLiveActivity activity;

    PlayerTouchListener(TGAPlayerLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return activity.handleTouch(event);
    }
}
