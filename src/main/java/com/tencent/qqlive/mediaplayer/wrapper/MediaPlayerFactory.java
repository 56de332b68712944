/*
 * Singleton factory that hands out a player, video views, a DLNA manager, the SDK init bridge and
 * the download managers. Which view class is built depends on the global flag render_multi_view.
 * When it is true, the plain and live views are SurfaceVideoView and the scroll view is
 * VideoViewContainer; when it is false, the Alt variants are used. The DLNA manager is looked up
 * by reflection, so a failed lookup gives null instead of an exception.
 */
package com.tencent.qqlive.mediaplayer.wrapper;

import android.content.Context;

import com.tencent.httpproxy.api.DownloadManager;
import com.tencent.httpproxy.api.DwComponentManager;
import com.tencent.httpproxy.core.PlayerFactory;
import com.tencent.qqlive.mediaplayer.api.TVK_IDlnaMgr;
import com.tencent.qqlive.mediaplayer.api.TVK_IMediaPlayer;
import com.tencent.qqlive.mediaplayer.api.TVK_IProxyFactory;
import com.tencent.qqlive.mediaplayer.api.TVK_ISDKInitBridge;
import com.tencent.qqlive.mediaplayer.config.MediaPlayerConfig;
import com.tencent.qqlive.mediaplayer.display.SurfaceVideoView;
import com.tencent.qqlive.mediaplayer.display.SurfaceVideoViewAlt;
import com.tencent.qqlive.mediaplayer.display.TextureVideoViewAlt;
import com.tencent.qqlive.mediaplayer.display.VideoViewContainer;
import com.tencent.qqlive.mediaplayer.utils.Logger;
import com.tencent.qqlive.mediaplayer.logic.MediaPlayerManager;
import com.tencent.qqlive.mediaplayer.view.IVideoViewBase;

import java.lang.reflect.Method;

public class MediaPlayerFactory implements TVK_IProxyFactory {
	private static MediaPlayerFactory instance = null;

	/**
	 * Synchronized, so concurrent first calls still create only one instance.
	 */
	public static synchronized TVK_IProxyFactory getProxyFactoryInstance() {
		if (instance == null)
			instance = new MediaPlayerFactory();
		return instance;
	}

	private MediaPlayerFactory() {
	}

	@Override
	public TVK_IDlnaMgr getDlnaInstance() {
		// Stays null when the class cannot be loaded, has no public getInstance, or the call
		// throws; callers must check for null.
		TVK_IDlnaMgr dlnaMgr = null;

		try {
			Class<?> dlnaMgrClass = Class
					.forName("com.tencent.qqlive.mediaplayer.dlna.DlnaManager");
			Method getInstanceMethod = dlnaMgrClass
					.getMethod("getInstance");
			// The null receiver works only because getInstance is invoked as a static method.
			dlnaMgr = (TVK_IDlnaMgr) getInstanceMethod.invoke(null);
		} catch (Throwable e) {
			e.printStackTrace();
			Logger.print("", 0, 20, "MediaPlayerFactory", "TVK_DlnaFactory: " + e.toString());
		}

		return dlnaMgr;
	}

	@Override
	public TVK_IMediaPlayer createMediaPlayer(Context context,
			IVideoViewBase videoView) {
		// Each call builds a new, uncached manager bound to the given view.
		TVK_IMediaPlayer mediaPlayer = new MediaPlayerManager(context, videoView);
		return mediaPlayer;
	}

	@Override
	public IVideoViewBase createVideoView(Context context) {
		IVideoViewBase videoView;
		// The flag is read on every call, so a config change only affects views created after it.
		if (MediaPlayerConfig.PlayerConfig.render_multi_view)
			videoView = new SurfaceVideoView(context);
		else
			videoView = new SurfaceVideoViewAlt(context);
		return videoView;
	}
	
	@Override
	public IVideoViewBase createVideoView(Context context, boolean isLive,
			boolean isLiveTimeShiftSupport) {
		IVideoViewBase videoView;
		if (MediaPlayerConfig.PlayerConfig.render_multi_view)
			videoView = new SurfaceVideoView(context, isLive, isLiveTimeShiftSupport);
		else
			videoView = new SurfaceVideoViewAlt(context, isLive, isLiveTimeShiftSupport);
		return videoView;
	}

	@Override
	public IVideoViewBase createVideoView_Scroll(Context context) {
		IVideoViewBase videoView;
		if (MediaPlayerConfig.PlayerConfig.render_multi_view)
			videoView = new VideoViewContainer(context);
		else
			videoView = new TextureVideoViewAlt(context);
		return videoView;
	}

	@Override
	public TVK_ISDKInitBridge getSdkMgrInstance() {
		// Returns the same SDK manager singleton on every call.
		return MediaPlayerSdkManager.getInstance();
	}
	
	public DownloadManager getDownloadManager() {
		return PlayerFactory.getDownloadManager();
	}

	public DwComponentManager getDwComponentManager() {
		// The component manager returned here is PlayerFactory's cache info manager.
		return PlayerFactory.getCacheInfoManager();
	}
}
