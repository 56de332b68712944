/*
 * Logs every player error and returns false each time. Only one specific errorType and errorCode
 * pair changes state. That pair sets the PlayState to 0 and clears playStarted, which lets the
 * network receiver resume playback later on Wi-Fi. It also posts an ErrorRunnable so the
 * controller shows its paused view.
 */
package com.tencent.tgaapp.video;

import android.util.Log;

import com.tencent.qqlive.mediaplayer.api.TVK_IMediaPlayer;

class ErrorListener implements TVK_IMediaPlayer.OnErrorListener {
	final VideoPlayerActivity activity;

	ErrorListener(VideoPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onError(TVK_IMediaPlayer player, int errorType, int errorCode, int extra,
			String info, Object extraInfo) {
		if (errorType == 122 && 204 == errorCode) {
			activity.playState.setState(0); // 标记状态为播放失败。
			activity.playStarted = false;
			if (null != activity.playerController) {
				activity.runOnUiThread(new ErrorRunnable(this));
			}
		}
		Log.e(activity.logTag, "视频播放失败("+errorType+", "+errorCode+")"+extra);
		return false;
	}
}
