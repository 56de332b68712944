/*
 * Handles the player's back button: from preview mode it closes the activity, and from any other
 * mode it calls toggleFullscreen to go back to preview.
 */
package com.tencent.tgaapp.video;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final VideoPlayerActivity activity;
    BackClickListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.mCurrentVideoMode == VideoPlayerActivity.VIDEO_MODE_PREVIEW) {
            activity.finish();
        } else {
            activity.toggleFullscreen();
        }
    }
}
