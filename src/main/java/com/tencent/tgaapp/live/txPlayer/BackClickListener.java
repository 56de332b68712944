/*
 * The back button works as a mode step: in fullscreen it returns to the windowed layout through
 * toggleFullScreen, and in any other mode it finishes the activity.
 */
package com.tencent.tgaapp.live.txPlayer;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final TxPlayerLiveActivity activity;

    BackClickListener(TxPlayerLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.mCurrentVideoMode == TxPlayerLiveActivity.VIDEO_MODE_FULLSCREEN) {
            activity.toggleFullScreen();
        } else {
            activity.finish();
        }
    }
}
