/*
 * Static factory that builds the player's video ad objects (pre-roll, mid-roll, overlay, pause,
 * post-roll and loop), each from a context, a view or container, and an opaque handler object
 * passed straight to the implementation's constructor. The mid-roll, overlay, pause and post-roll
 * builders return null when their view or container is null, so callers must check the result. The
 * pre-roll and loop builders construct an instance whatever arguments they get. Two other methods
 * forward a channel and an id to the shared AppAdConfig instance, and the factory keeps no state
 * of its own.
 */
package com.tencent.qqlive.mediaplayer.videoad;

import android.content.Context;
import android.view.ViewGroup;

import com.tencent.ads.service.AppAdConfig;
import com.tencent.qqlive.mediaplayer.logic.ChannelInfo;
import com.tencent.qqlive.mediaplayer.view.IVideoViewBase;

public class AdFactory {
	private static String TAG = "MediaPlayerMgr";

	public static PreAd createPreAd(final Context context,
			final IVideoViewBase videoView, Object adHandler) {
		return new VideoPreAdImpl(context, videoView, adHandler) ;
	}

	public static MidAd createMidAd(final Context context,
			final IVideoViewBase videoView, Object adHandler) {
		MidAd mMidAd = null;
		if (videoView == null) {
			return mMidAd;
		}
		mMidAd = new VideoMidAdImpl(context, videoView, adHandler);
		return mMidAd;
	}

	public static OverlayAd createOverlayAd(
			final Context context, final IVideoViewBase videoView,
			Object adHandler) {
		OverlayAd mOverlayAd = null;
		if (videoView == null) {
			return mOverlayAd;
		}
		mOverlayAd = new VideoOverlayAdImpl(context, videoView, adHandler);
		return mOverlayAd;
	}

	public static PauseAd createPauseAd(final Context context,
			final ViewGroup playerContainer, Object adServerHandler) {
		PauseAd mPauseAd = null;
		if (playerContainer == null) {
			return mPauseAd;
		}
		mPauseAd = new VideoPauseAdImpl(context, playerContainer,
				adServerHandler);
		return mPauseAd;
	}

	public static PostrollAd createPostrollAd(final Context context,
			final IVideoViewBase videoView, Object adHandler) {
		PostrollAd pPostrollAd = null;
		if (videoView == null) {
			return pPostrollAd;
		}
		pPostrollAd = new VideoPostrollAdImpl(context, videoView,
				adHandler);
		return pPostrollAd;
	}
	
	public static void initAdConfig() {
		// Reads the ad channel from ChannelInfo each time it is called, not once per process.
		AppAdConfig.a().b(ChannelInfo.getAdChannel());
	}
	
	public static void setAdConfigId(String id) {
		AppAdConfig.a().c(id);
	}
	
	public static LoopAd createLoopAd(final Context context, final IVideoViewBase videoView, Object adHandler) {
		return new VideoLoopAdImpl(context, videoView, adHandler);
	}
}
