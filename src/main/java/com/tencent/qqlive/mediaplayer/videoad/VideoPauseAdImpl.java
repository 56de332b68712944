/*
 * Runs the pause ad over the player. The player starts a frame capture with startCaptureImage and
 * requests an ad with loadAd, and the ad SDK's AdView calls back through AdListener. The container
 * (plus the captured frame, if any) is handed to adView.a only once an allowed ad has arrived.
 * Unless the pause type needs no frame, that hand-over also waits until the bitmap is ready, the
 * capture fails, or a timeout passes. onReceiveAd and the two capture callbacks share state,
 * adAttached, useCapture and captureBitmap, can finish in either order, and use adAttached to hand
 * the container over at most once.
 */
package com.tencent.qqlive.mediaplayer.videoad;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.ads.data.AdTickerInfo;
import com.tencent.ads.data.AdVideoItem;
import com.tencent.ads.view.AdListener;
import com.tencent.ads.view.AdRequest;
import com.tencent.ads.view.AdServiceHandler;
import com.tencent.ads.view.AdView;
import com.tencent.ads.view.ErrorCode;
import com.tencent.httpproxy.core.PlayerFactory;
import com.tencent.httpproxy.model.DownloadRecord;
import com.tencent.qqlive.mediaplayer.api.TVK_PlayerVideoInfo;
import com.tencent.qqlive.mediaplayer.api.TVK_UserInfo;
import com.tencent.qqlive.mediaplayer.capture.ImageCapture;
import com.tencent.qqlive.mediaplayer.capture.ImageCaptureFactory;
import com.tencent.qqlive.mediaplayer.config.AppHolder;
import com.tencent.qqlive.mediaplayer.config.MediaPlayerConfig;
import com.tencent.qqlive.mediaplayer.logic.ChannelInfo;
import com.tencent.qqlive.mediaplayer.utils.Logger;
import com.tencent.qqlive.mediaplayer.utils.PlayerUtils;

import java.util.List;

public class VideoPauseAdImpl implements AdListener, PauseAd {
	private static String TAG = "MediaPlayerMgr";
	private Context context;
	private PauseAdListener listener;
	// 封装内部的 PauseAd
	AdView adView;
	/**
	 * Supplies the context for building the AdView and is the view group passed to adView.a.
	 */
	ViewGroup container;
	TVK_PlayerVideoInfo videoInfo;
	private ImageCapture captureHelper;
	/**
	 * Set when a capture is started; onReceiveAd compares the time since then with the configured
	 * capture timeout.
	 */
	private long captureStartTime;
	/**
	 * Holds a finished frame until an ad arrives; it is cleared once given to adView and whenever
	 * a new capture starts, so an old frame is not reused.
	 */
	Bitmap captureBitmap;
	// 当前的播放状态
	AdState state = AdState.AD_STATE_NONE;
	/**
	 * False only for pause type 2, where the ad is handed over without waiting for a frame; reset
	 * restores true.
	 */
	boolean useCapture = true;
	/**
	 * Set before the container is handed over, so whichever of onReceiveAd and a capture callback
	 * comes second does not hand it over again.
	 */
	boolean adAttached = false;
	/**
	 * NONE before any request, CGIING while the request is out, CGIED once an ad arrived and the
	 * listener allowed it, and DONE after failure, refusal or close. The capture callbacks act
	 * only in CGIED or DONE.
	 */
	public enum AdState {
		AD_STATE_NONE, AD_STATE_CGIING, AD_STATE_CGIED, AD_STATE_DONE
	}

	/**
	 * If the capture finishes after an allowed ad arrived, this hands over the frame and
	 * container. If the ad has already ended (DONE), it clears adAttached and calls adView.e
	 * instead.
	 */
	ImageCapture.CaptureCallback captureListener = new ImageCapture.CaptureCallback() {

		@Override
		public void onCaptureSucceed(int viewid, long messageTag, int width,
				int height, Bitmap bitmap, int errorCode) {
			Logger.log("VideoPauseAdImpl.java", 0, 40, TAG, "onCaptureSucceed , width: " + width + " height: "
					+ height);
			captureBitmap = bitmap;
			String cid = (videoInfo!=null)?videoInfo.getCid():null;
			MediaPlayerConfig.getAdConfig(cid);
			try {
				// A late frame is ignored for pause type 2, because onReceiveAd has already handed
				// over the container without one.
				if (useCapture == true && adAttached == false
						&& state == AdState.AD_STATE_CGIED) {
					adAttached = true;
					if (container != null && container instanceof ViewGroup) {
						adView.setPlayerCapture(captureBitmap);
						captureBitmap = null;
						adView.a(container);
					}
				} else if (state == AdState.AD_STATE_DONE) {
					if (adView != null) {
						adAttached = false;
						adView.e();
					}
				}
			} catch (Exception e) {
				Logger.printException(TAG, e);
			}
		}

		@Override
		public void onCaptureFailed(int viewid, int errCode) {
			Logger.log("VideoPauseAdImpl.java", 0, 10, TAG, "onCaptureFailed , errCode: " + errCode);
			captureBitmap = null;
			String cid = (videoInfo!=null)?videoInfo.getCid():null;
			MediaPlayerConfig.getAdConfig(cid);
			try {
				// A failed capture still lets an ad that has already arrived go ahead without an
				// image; useCapture is not checked here.
				if (adAttached == false
						&& state == AdState.AD_STATE_CGIED) {
					adAttached = true;
					if (container != null && container instanceof ViewGroup) {
						captureBitmap = null;
						adView.a(container);
					}

				} else if (state == AdState.AD_STATE_DONE) {
					if (adView != null) {
						adAttached = false;
						adView.e();
					}
				}
			} catch (Exception e) {
				Logger.printException(TAG, e);
			}
		}

	};

	/**
	 * Uses the container's root-view context when it is available and falls back to the given
	 * context. A non-null handler of another type makes the cast throw, which is logged and leaves
	 * the AdView without a handler.
	 */
	public VideoPauseAdImpl(Context context, ViewGroup container,
			Object adServerHandler) {
		this.context = context;
		this.container = container;
		Context actContext = this.context;
		if (container!=null && container.getRootView()!=null) {
			actContext = container.getRootView().getContext();
			if (actContext == null) {
				actContext = this.context;
			}
		}
		adView = new AdView(actContext);
		adView.setAdListener(this);
		try {
			adView.setAdServieHandler((AdServiceHandler) adServerHandler);
		} catch (Exception e) {
			Logger.log("VideoPauseAdImpl.java", 0, 40, TAG,
					"setAdServerHandler, error,: " + e.toString());
		}
	}

	@Override
	public void setListener(PauseAdListener listener) {
		this.listener = listener;
	}

	@Override
	public void startCaptureImage(View targetView, String imageFileName,
			int viewWidth, long messageTag, int width, int height) {
		// A new helper is created on every call. If the factory returns null, nothing is captured
		// and captureStartTime keeps its earlier value.
		captureHelper = ImageCaptureFactory.createImageCapture(context);
		if (captureHelper == null) {
			Logger.log("VideoPauseAdImpl.java", 0, 40, TAG, "startCaptureImage, create error");
		} else {
			captureBitmap = null;
			int ret = captureHelper.captureImage(captureListener, targetView, imageFileName,
					viewWidth, messageTag, width, height,
					MediaPlayerConfig.PlayerConfig.ad_post_seek_search_range);
			if (ret < 0) {
				Logger.log("VideoPauseAdImpl.java", 0, 40, TAG, "startCaptureImage, error,: " + ret);
			}
			// Recorded even when captureImage returned a negative code. In that case onReceiveAd
			// waits until the timeout passes, unless a capture callback arrives first.
			captureStartTime = System.currentTimeMillis();
		}
	}

	@Override
	public void loadAd(TVK_PlayerVideoInfo playerVideoInfo, String playMode,
			TVK_UserInfo userInfo) {
		// Both playerVideoInfo and userInfo are dereferenced at once, so neither may be null.
		videoInfo = playerVideoInfo;
		String vid = videoInfo.getVid();
		String cid = videoInfo.getCid();
		// If vid equals cid, the request goes out with an empty cid; for example, vid "abc" with
		// cid "abc" sends cid "". The config lookup below uses videoInfo's own cid.
		if ((vid != null) && vid.equals(cid)) {
			cid = "";
		}
		MediaPlayerConfig.AdConfig adConfig = MediaPlayerConfig.getAdConfig(videoInfo.getCid());
		adConfig.printAdConfig();
		Logger.log("VideoPauseAdImpl.java", 0, 40, TAG,
				"load pause Ad, vid: " + vid + " cid: " + cid + ", uin: "
						+ userInfo.getUin() + ", isVip: " + userInfo.isVip());

		// Set before the request, so capture callbacks that arrive in the meantime do nothing
		// until onReceiveAd moves the state to CGIED.
		state = AdState.AD_STATE_CGIING;

		AdUtils.updateVideoInfo(playerVideoInfo);
		AdRequest adRequest = new AdRequest(vid, cid, 2);
		adRequest.e(userInfo.getUin());
		adRequest.f(userInfo.getLoginCookie());
		adRequest.d(playMode);
		adRequest.c(videoInfo.getTypeID());
		adRequest.h(AdUtils.getClientInfo(context));
		adRequest.j(ChannelInfo.getChannelId());
		adRequest.k(ChannelInfo.getPlatformId());
		adRequest.a(videoInfo.getAdRequestParamMap());
		adRequest.n(AppHolder.getAppVersion());
		// Both the global and the pause-specific switch must be on. Otherwise the request is still
		// built and passed to adView.a, but in CONTROL mode.
		if (adConfig.pause_use_ad && adConfig.use_ad) {
			if (!TextUtils.isEmpty(videoInfo.getPlayMode())) {
				adRequest.g(videoInfo.getPlayMode());
			} else {
				adRequest.g("NORMAL");
			}
			// Play type 1 gets adRequest.b(1). Types 3 and 4 always get adRequest.c(true) and,
			// with the proxy on, the stored download duration. Other types get both only when the
			// download manager reports the vid as downloaded in this play mode.
			if (1 == videoInfo.getPlayType()) {
				adRequest.b(1);
			} else if ((3 == videoInfo.getPlayType())
					|| (4 == videoInfo.getPlayType())) {
				adRequest.c(true);
				if (MediaPlayerConfig.PlayerConfig.use_proxy) {
					// The download record key is the vid, a dot, and the play mode.
					String videoKey = vid + "." + playMode;
					DownloadRecord info = PlayerFactory.getDownloadManager()
							.getRecord(videoKey);
					if (info != null) {
						adRequest.d(info.getDuration());
					}
				}
			} else {
				if (MediaPlayerConfig.PlayerConfig.use_proxy) {
					if (PlayerFactory.getDownloadManager() != null
							&& PlayerFactory.getDownloadManager().isDownloaded(
									videoInfo.getVid(), playMode)) {
						adRequest.c(true);
						String videoKey = vid + "." + playMode;
						DownloadRecord info = PlayerFactory.getDownloadManager()
								.getRecord(videoKey);
						if (info != null) {
							adRequest.d(info.getDuration());
						}
					}
				}
			}
		} else {
			adRequest.g("CONTROL");
			Logger.log("VideoPauseAdImpl.java", 0, 40, TAG, "loadpausead, config closed");
		}
		// Value passed to adRequest.a: 0 when both the token and the cookie are empty, 2 for a
		// VIP, otherwise 1. A VIP with neither token nor cookie still gets 0, because that check
		// runs first.
		if (TextUtils.isEmpty(userInfo.getAccessToken())
				&& TextUtils.isEmpty(userInfo.getLoginCookie())) {
			adRequest.a(0);
		} else if (userInfo.isVip()) {
			adRequest.a(2);
		} else {
			adRequest.a(1);
		}
		// adView is null only after reset; it is rebuilt with the same context choice as the
		// constructor.
		if (adView == null) {
			Context actContext = this.context;
			if (container!=null && container.getRootView()!=null) {
				actContext = container.getRootView().getContext();
				if (actContext == null) {
					actContext = this.context;
				}
			}
			adView = new AdView(actContext);
		}
		// Set on every load so that a rebuilt view also reports back to this object.
		adView.setAdListener(this);
		if (playerVideoInfo.isMiniWindow()) {
			adView.setMiniView(true);
		} else {
			adView.setMiniView(false);
		}
		adView.a(adRequest);
	}

	@Override
	public void closeAd() {
		Logger.log("VideoPauseAdImpl.java", 0, 40, TAG, "CloseVideo");
		if (adView != null) {
			adAttached = false;
			adView.e();
			// state changes only when adView exists; without a view, closeAd leaves state as it
			// was.
			state = AdState.AD_STATE_DONE;
		}
	}

	@Override
	public void reset() {
		// state is not touched here; the next loadAd sets it to CGIING again.
		if (adView != null) {
			adView.setAdListener(null);
			adView = null;
		}
		useCapture = true;
	}

	@Override
	public boolean dispatchTouchEvent(View v, MotionEvent event) {
		if (null != adView) {
			return adView.a(v, event);
		}
		return false;
	}

	@Override
	public int getDevice() {
		return PlayerUtils.getDeviceType();
	}

	@Override
	public boolean onKeyEvent(KeyEvent event) {
		Logger.log("VideoPauseAdImpl.java", 0, 40, TAG, "onKeyEvent");
		if (null != adView) {
		}
		Logger.log("VideoPauseAdImpl.java", 0, 40, TAG, "mAdView is null");
		return false;
	}

	@Override
	public void onFailed(ErrorCode errorCode) {
		Logger.log("VideoPauseAdImpl.java", 0, 10, TAG,
				"onFailed, errcode: " + errorCode.a() + " msg: "
						+ errorCode.b());
		// With state DONE, a capture that finishes later calls adView.e instead of handing over
		// the container.
		adAttached = false;
		state = AdState.AD_STATE_DONE;
	}

	@Override
	public void onFullScreenClicked() {
		Logger.log("VideoPauseAdImpl.java", 0, 40, TAG, "onFullScreenClicked");
	}

	@Override
	public void onLandingViewClosed() {
		Logger.log("VideoPauseAdImpl.java", 0, 40, TAG, "onLandingViewClosed,");
	}

	@Override
	public void onLandingViewPresented() {
		Logger.log("VideoPauseAdImpl.java", 0, 40, TAG, "onLandingViewPresented,");
	}

	@Override
	public void onLandingViewWillPresent() {
		Logger.log("VideoPauseAdImpl.java", 0, 40, TAG, "onLandingViewWillPresent,");
	}

	public void onPauseAdApplied() {
		return;
	}

	@Override
	public void onReceiveAd(AdVideoItem videoItem[], int pauseType) {
		Logger.log("VideoPauseAdImpl.java", 0, 40, TAG, "onReceiveAd, pausetype ad");
		// 是否要截屏
		useCapture = true;
		// Pause type 2 needs no frame; any other value waits for the capture.
		if (pauseType == 2) {
			useCapture = false;
		} else {
			useCapture = true;
		}
		// listener.canShowPauseAd lets the player refuse the ad; with no listener the ad is
		// treated as refused.
		if (listener != null && listener.canShowPauseAd()) {
			state = AdState.AD_STATE_CGIED;//用于判断是否播放广告
			if (listener != null) {
				listener.onAdReceived();
			}
			// attach ad view to player
			if (useCapture == false) {
				if (adAttached == false) {
					adAttached = true;
					if (container != null && container instanceof ViewGroup) {
						captureBitmap = null;
						adView.a(container);
					}
				}
			} else {
				// 获取截屏有延时
				if (captureBitmap != null) {
					if (adAttached == false) {
						adAttached = true;
						if (container != null && container instanceof ViewGroup) {
							adView.setPlayerCapture(captureBitmap);
							captureBitmap = null;
							adView.a(container);
						}
					}
				} else {
					String cid = (videoInfo!=null)?videoInfo.getCid():null;
					MediaPlayerConfig.AdConfig adConfig = MediaPlayerConfig.getAdConfig(cid);
					// The timeout is in seconds. With a value of 2 and a capture started 2500 ms
					// ago, 2500 > 2000, so the ad is handed over without an image. At 1500 ms it
					// waits for onCaptureSucceed or onCaptureFailed to do the hand-over.
					if (System.currentTimeMillis() - captureStartTime > adConfig.pause_ad_captureimage_timeout * 1000) {
						Logger.log("VideoPauseAdImpl.java", 0, 40, TAG, "onReceiveAd, capture bitmap timeout, attach no image");
						if (adAttached == false) {
							adAttached = true;
							if (container != null && container instanceof ViewGroup) {
								captureBitmap = null;
								adView.a(container);
							}
						}
					} else {
						Logger.log("VideoPauseAdImpl.java", 0, 40, TAG, "onReceiveAd, capture bitmap have not ready, wait");
					}
				}
			}
		} else {
			Logger.log("VideoPauseAdImpl.java", 0, 10, TAG, "onReceiveAd, pausetype ad need not play");
			// After refusal, capture callbacks that arrive later see DONE and call adView.e.
			if (adView != null) {
				adAttached = false;
				adView.e();
				state = AdState.AD_STATE_DONE;
			}
		}
	}
	
	public void onReceiveAdSelector(int position) {

    }

	public void onResumeAdApplied() {
	}

	@Override
	public void onReturnClicked() {
		// Clears adAttached before calling adView.e and passes USER_RETURN as the skip cause;
		// state is left unchanged.
		if (adView != null) {
			Logger.log("VideoPauseAdImpl.java", 0, 40, TAG, "onReturnClicked, ");
			adAttached = false;
			adView.e();
			adView.a(AdView.SkipCause.USER_RETURN);
		}
	}

	@Override
	public void onSkipAdClicked() {
		Logger.log("VideoPauseAdImpl.java", 0, 40, TAG, "onSkipAdClicked, ");
	}

	@Override
	public void onWarnerTipClick() {
		Logger.log("VideoPauseAdImpl.java", 0, 40, TAG, "onWarnerTipClick ");
	}

	@Override
	public int reportPlayPosition() {
		return 0;
	}

	/**
	 * Returns adView.m's result, or false with a log entry when there is no AdView, for example
	 * after reset.
	 */
	@Override
	public boolean isMidPagePresent() {
		boolean isPresented = false;
		if (adView == null) {
			Logger.log("VideoPauseAdImpl.java", 0, 20, TAG,
					"Ad IsAdMidPagePresent adview is null");
			return isPresented;
		}

		isPresented = adView.m();
		return isPresented;
	}

	@Override
	public void removeMidPage() {
		if (adView == null) {
			Logger.log("VideoPauseAdImpl.java", 0, 20, TAG,
					"Ad RemoveAdMidPage adview is null");
			return;
		}
		if (adView.m()) {
			adView.n();
		}
	}

	public void onIvbDestoryed() {
		
	}
	public void onGetTickerInfoList(List<AdTickerInfo> infoList) {
		
	}
	@Override
	public void onForceSkipAd() {
		// Passes FORCE_SKIP as the skip cause; adAttached and state stay as they were.
		Logger.log("VideoPauseAdImpl.java", 0, 40, TAG, "onForceSkipAd ");
		if (adView != null) {
			adView.e();
			adView.a(AdView.SkipCause.FORCE_SKIP);
		}
	}
}
