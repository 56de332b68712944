/*
 * Back button of the player: in fullscreen it only leaves fullscreen, and in any other mode it
 * closes the screen.
 */
package com.tencent.tgaapp.live.tgaPlayer;

import android.view.View;

class BackListener implements View.OnClickListener {
    final TGAPlayerLiveActivity activity;

    BackListener(TGAPlayerLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.mCurrentVideoMode == TGAPlayerLiveActivity.VIDEO_MODE_FULLSCREEN) {
            activity.toggleFullscreen();
        } else {
            activity.finish();
        }
    }
}
