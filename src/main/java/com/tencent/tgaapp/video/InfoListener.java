/*
 * Drives the loading animation from the player's buffering info codes. Both handled codes post a
 * runnable on the loading image with a 500 ms delay: code 21 posts InfoShowRunnable and code 22
 * posts InfoHideRunnable. Other codes are ignored. The method always returns false.
 */
package com.tencent.tgaapp.video;

import com.tencent.qqlive.mediaplayer.api.TVK_IMediaPlayer;

class InfoListener implements TVK_IMediaPlayer.OnInfoListener {
    final VideoPlayerActivity activity;

    InfoListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onInfo(TVK_IMediaPlayer player, int what, Object info) {
        switch (what) {
            case 21: // 开始缓冲。
                if (activity.loadingImage != null) {
                    activity.loadingImage.postDelayed(new InfoShowRunnable(this), 500L);
                }
                break;
            case 22: // 缓冲完毕。
                if (activity.loadingImage != null) {
                    activity.loadingImage.postDelayed(new InfoHideRunnable(this), 500L);
                }
                break;
        }
        return false;
    }

}
