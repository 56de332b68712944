/*
 * Lets the player state view hand its touches to the same handleTouch that the player view uses,
 * so both views share one gesture handler.
 */
package com.tencent.tgaapp.live.tgaPlayer;

import android.view.MotionEvent;
import com.tencent.tgaapp.live.ui.PlayerStateView;

class StateViewListener implements PlayerStateView.TouchListener {
    final TGAPlayerLiveActivity activity;

    StateViewListener(TGAPlayerLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleTouch(MotionEvent event) {
        return activity.handleTouch(event);
    }
}
