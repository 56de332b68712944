/*
 * The mode button switches between fullscreen and windowed through toggleFullScreen, as the back
 * button does in fullscreen.
 */
package com.tencent.tgaapp.live.txPlayer;

import android.view.View;

class SwitchModeClickListener implements View.OnClickListener {
    final TxPlayerLiveActivity activity;

    SwitchModeClickListener(TxPlayerLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.toggleFullScreen();
    }
}
