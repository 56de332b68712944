/*
 * Handles the player's pre-roll ad events; the player starts only once the ad is prepared.
 */
package com.tencent.tgaapp.video;

import com.tencent.qqlive.mediaplayer.api.TVK_IMediaPlayer;

class PreAdListener implements TVK_IMediaPlayer.OnPreAdListener {
	final VideoPlayerActivity activity;

	PreAdListener(VideoPlayerActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onPreAdPreparing(TVK_IMediaPlayer tvkPlayer) {
    }

    @Override
    public void onPreAdPrepared(TVK_IMediaPlayer player, long duration) {
		// 广告准备完毕后开始播放
		activity.mediaPlayer.start();
    }
}
