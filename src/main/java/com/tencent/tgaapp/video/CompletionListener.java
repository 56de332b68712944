/*
 * Receives the player's end-of-playback callback and passes the work to the UI thread through a
 * CompletionRunnable.
 */
package com.tencent.tgaapp.video;

import com.tencent.qqlive.mediaplayer.api.TVK_IMediaPlayer;

class CompletionListener implements TVK_IMediaPlayer.OnCompletionListener {
	final VideoPlayerActivity activity;

	CompletionListener(VideoPlayerActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onCompletion(TVK_IMediaPlayer pl) {
		activity.runOnUiThread(new CompletionRunnable(this));
	}
}
