package com.tencent.qqlive.mediaplayer.logic;

import com.tencent.qqlive.mediaplayer.videoad.PauseAd;

class PauseAdEventListener implements PauseAd.PauseAdListener {
	final com.tencent.qqlive.mediaplayer.logic.MediaPlayerManager this$0;

	PauseAdEventListener(com.tencent.qqlive.mediaplayer.logic.MediaPlayerManager mediaplayermgr) {
		this$0 = mediaplayermgr;
	}

	@Override
	public boolean isMediaPlaying() {
		if (this$0.mediaPlayer != null && this$0.mediaPlayer.isPlaying()) {
			return true;
		}
		return false;
	}

	@Override
	public void onPauseAdClosed() {
		// Closing happens only once. When the state is already NONE or DONE, or no pause ad is
		// held, a repeated close callback does nothing.
		if (this$0.pauseAdState == MediaPlayerManager.VideoAdState.AD_STATE_NONE
				|| this$0.pauseAdState == MediaPlayerManager.VideoAdState.AD_STATE_DONE
				|| this$0.pauseAd == null) {
			return;
		}
		this$0.pauseAdState = MediaPlayerManager.VideoAdState.AD_STATE_DONE;
		this$0.pauseAd.close();
		this$0.pauseAd = null;
	}
}
