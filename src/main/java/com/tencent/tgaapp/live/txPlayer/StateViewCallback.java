/*
 * Routes touches from the player state view to the activity's handleTouch, the same handler the
 * player view uses, so both react alike.
 */
package com.tencent.tgaapp.live.txPlayer;

import android.view.MotionEvent;
import com.tencent.tgaapp.live.ui.PlayerStateView;

class StateViewCallback implements PlayerStateView.TouchListener {
    final TxPlayerLiveActivity activity;

    StateViewCallback(TxPlayerLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleTouch(MotionEvent event) {
        return activity.handleTouch(event);
    }
}
