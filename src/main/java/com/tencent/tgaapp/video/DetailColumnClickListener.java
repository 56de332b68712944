/*
 * Plays the video whose svid is picked in the detail column by passing it to activity.playVideo
 * with true as the second argument.
 */
package com.tencent.tgaapp.video;

import com.tencent.tgaapp.video.ui.VideoDetailColumn;

class DetailColumnClickListener implements VideoDetailColumn.OnClickListener {
    final VideoPlayerActivity activity;

    DetailColumnClickListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onVideoSelected(String svid) {
        activity.playVideo(svid, true);
    }
}
