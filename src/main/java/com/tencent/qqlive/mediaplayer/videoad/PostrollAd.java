/*
 * Contract for a post-roll ad that the player loads with video and user info. Visibility is
 * controlled with show, hide and setHidden, playback with pauseAd, resumeAd, skip, stop and
 * finish, and the ad is released with reset or destroy. The nested PostrollAdListener carries
 * events back to the player and includes step and progress reports that the mid-roll listener
 * lacks. getPostrollPosition declares IllegalAccessException, so callers must handle it.
 */
package com.tencent.qqlive.mediaplayer.videoad;

import android.graphics.Bitmap;

import com.tencent.qqlive.mediaplayer.api.TVK_PlayerVideoInfo;
import com.tencent.qqlive.mediaplayer.api.TVK_UserInfo;
import com.tencent.qqlive.mediaplayer.view.IVideoViewBase;

public abstract interface PostrollAd {
	/**
	 * Registered through setListener. Unlike MidAdListener it has onAdStopped, onAdStep and
	 * onAdProgress, but no onAdResumed, onPlayStateChanged, onProgressUpdate or onTickerList.
	 */
	public static interface PostrollAdListener {
		public abstract void onCountdown(int position);

		public abstract void onAdClosed();

		public abstract void onFullScreenChanged(int paramInt1, boolean paramBoolean1, boolean paramBoolean2);

		public abstract void onAdErrorCode(int errorCode, int position);

		public abstract void onCaptureSucceed(int captureId, long position,
				int width, int height, Bitmap bitmap, int times);

		public abstract void onSeek(long paramLong);

		public abstract void onAdShown();

		public abstract void onAdSkipped(int position);

		public abstract void onRealtimeProgress(int captureId, int errCode);

		public abstract void onAdFinished();

		public abstract void onAdLoaded();

		public abstract void onAdStopped();

		public abstract void onAdPaused();

		/**
		 * onAdStep and onAdProgress each carry a single int, whose meaning is fixed by the
		 * implementation that fires them.
		 */
		public abstract void onAdStep(int paramInt);
		public abstract void onAdProgress(int paramInt);
	}

	public abstract void clearAd();

	public abstract void close();

	public abstract boolean enableAutoPlay(boolean enabled);

	public abstract long getDuration();

	public abstract int getPostrollPosition(int paramInt1, int paramInt2)
			throws IllegalAccessException;

	public abstract long getRemainTime();

	public abstract void hide();

	public abstract boolean isAdFinished();

	public abstract boolean isLoaded();

	public abstract boolean isMiniWindow();

	public abstract boolean isPaused();

	public abstract boolean isPlaying();

	public abstract boolean isShowing();

	public abstract boolean isSkippable();

	public abstract void load(TVK_PlayerVideoInfo videoInfo,
			String paramString, TVK_UserInfo userInfo);

	public abstract void pauseAd();

	public abstract void reset();

	public abstract void resumeAd();

	public abstract void setHidden(boolean hidden);

	public abstract void setListener(
			PostrollAdListener listener);

	public abstract void setUserInfo(TVK_UserInfo userInfo);

	public abstract void setVideoView(IVideoViewBase videoView);

	public abstract void show();

	public abstract void skip();

	public abstract void stop();

	public abstract void finish();

	public abstract void showTicker();

	public abstract void destroy();
	

}
