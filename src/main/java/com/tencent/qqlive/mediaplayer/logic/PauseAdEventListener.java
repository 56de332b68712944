/*
 * Gives a pause ad two hooks into the shared MediaPlayerManager: a check on whether the main
 * player is playing, and a close action. Closing is idempotent: once pauseAdState is NONE or DONE,
 * or pauseAd is null, repeat calls return early.
 */
package com.tencent.qqlive.mediaplayer.logic;

import com.tencent.qqlive.mediaplayer.videoad.PauseAd;

class PauseAdEventListener implements PauseAd.PauseAdListener {
	final com.tencent.qqlive.mediaplayer.logic.MediaPlayerManager manager;

	PauseAdEventListener(com.tencent.qqlive.mediaplayer.logic.MediaPlayerManager mediaplayermgr) {
		manager = mediaplayermgr;
	}

	@Override
	public boolean isMediaPlaying() {
		if (manager.mediaPlayer != null && manager.mediaPlayer.isPlaying()) {
			return true;
		}
		return false;
	}

	@Override
	public void onPauseAdClosed() {
		if (manager.pauseAdState == MediaPlayerManager.VideoAdState.AD_STATE_NONE
				|| manager.pauseAdState == MediaPlayerManager.VideoAdState.AD_STATE_DONE
				|| manager.pauseAd == null) {
			return;
		}
		// The state is set to DONE before close, so a nested call returns early.
		manager.pauseAdState = MediaPlayerManager.VideoAdState.AD_STATE_DONE;
		manager.pauseAd.close();
		manager.pauseAd = null;
	}
}
