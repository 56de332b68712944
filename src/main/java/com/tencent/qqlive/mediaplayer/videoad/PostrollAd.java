package com.tencent.qqlive.mediaplayer.videoad;

import android.graphics.Bitmap;

import com.tencent.qqlive.mediaplayer.api.TVK_PlayerVideoInfo;
import com.tencent.qqlive.mediaplayer.api.TVK_UserInfo;
import com.tencent.qqlive.mediaplayer.view.IVideoViewBase;

/**
 * Contract for post-roll ads. AdFactory.createPostrollAd returns null when there is no video view.
 */
public abstract interface PostrollAd {
	/**
	 * Compared with the mid-roll listener, this adds onAdStopped, onAdStep and onAdProgress and
	 * has no onAdResumed.
	 */
	public static interface PostrollAdListener {
		public abstract void onCountdown(int paramInt);

		public abstract void onAdClosed();

		public abstract void onFullScreenChanged(int paramInt1, boolean paramBoolean1, boolean paramBoolean2);

		public abstract void onAdErrorCode(int paramInt1, int paramInt2);

		public abstract void onCaptureSucceed(int paramInt1, long paramLong,
				int paramInt2, int paramInt3, Bitmap paramBitmap, int paramInt4);

		public abstract void onSeek(long paramLong);

		public abstract void onAdShown();

		public abstract void onAdSkipped(int paramInt);

		public abstract void onRealtimeProgress(int paramInt1, int paramInt2);

		public abstract void onAdFinished();

		public abstract void onAdLoaded();

		public abstract void onAdStopped();

		public abstract void onAdPaused();

		public abstract void onAdStep(int paramInt);
		public abstract void onAdProgress(int paramInt);
	}

	public abstract void clearAd();

	public abstract void close();

	public abstract boolean enableAutoPlay(boolean paramBoolean);

	public abstract long getDuration();

	/**
	 * Declared to throw IllegalAccessException, so callers must handle it.
	 */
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

	public abstract void load(TVK_PlayerVideoInfo paramTVK_PlayerVideoInfo,
			String paramString, TVK_UserInfo paramTVK_UserInfo);

	public abstract void pauseAd();

	public abstract void reset();

	public abstract void resumeAd();

	public abstract void setHidden(boolean paramBoolean);

	public abstract void setListener(
			PostrollAdListener paramPostrollAdListener);

	public abstract void setUserInfo(TVK_UserInfo paramTVK_UserInfo);

	public abstract void setVideoView(IVideoViewBase paramIVideoViewBase);

	public abstract void show();

	public abstract void skip();

	public abstract void stop();

	public abstract void finish();

	public abstract void showTicker();

	/**
	 * Declared separately from reset() and stop(), so callers that release the ad must call it
	 * themselves.
	 */
	public abstract void destroy();
	

}
