/*
 * Hands every tap on this button to the activity's toggleFullscreen, with no state of its own.
 */
package com.tencent.tgaapp.live.tgaPlayer;

import android.view.View;

class SwitchModeListener implements View.OnClickListener {
    final TGAPlayerLiveActivity activity;

    SwitchModeListener(TGAPlayerLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.toggleFullscreen();
    }
}
