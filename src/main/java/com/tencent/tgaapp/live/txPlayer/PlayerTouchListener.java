/*
 * Passes every touch on the player view to the activity's handleTouch, and its return value
 * decides whether the event is consumed.
 */
package com.tencent.tgaapp.live.txPlayer;

import android.view.MotionEvent;
import android.view.View;

class PlayerTouchListener implements View.OnTouchListener {
    final TxPlayerLiveActivity activity;

    PlayerTouchListener(TxPlayerLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return activity.handleTouch(event);
    }
}
