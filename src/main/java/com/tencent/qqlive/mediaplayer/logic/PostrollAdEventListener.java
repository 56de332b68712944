package com.tencent.qqlive.mediaplayer.logic;

import android.graphics.Bitmap;

import com.tencent.qqlive.mediaplayer.report.AdReportEvent;
import com.tencent.qqlive.mediaplayer.utils.Logger;
import com.tencent.qqlive.mediaplayer.videoad.PostrollAd;

/**
 * Handles postroll ad events for the manager. It updates postrollAdState, records ad reports, and
 * forwards user actions to the manager's listener when one is set.
 */
class PostrollAdEventListener implements PostrollAd.PostrollAdListener {
	final com.tencent.qqlive.mediaplayer.logic.MediaPlayerManager this$0;

	PostrollAdEventListener(com.tencent.qqlive.mediaplayer.logic.MediaPlayerManager mediaplayermgr) {
		this$0 = mediaplayermgr;
	}

	@Override
	public void OnClickSkip(int position, boolean isskipDirect, boolean isWarnerVideo) {
		try {

			Logger.printLog("MediaPlayerManager.java", 0,
					40, "MediaPlayerMgr",
					"OnClickSkip, isskipDirect: " + isskipDirect
							+ " isWarnerVideo: " + isWarnerVideo);

			// A direct skip ends the postroll here: it records the skip and played time, drops the
			// ad, resets the player and signals finished. Otherwise only the listener is told, and
			// with no listener the skip is just logged.
			if (isskipDirect) {
                this$0.adReporter.setSkipClick(1);
                this$0.adReporter.setAdPlayedTime(position);
                if (this$0.postrollAd != null) {
                    this$0.postrollAd.pauseAd();
                    // The reference is cleared so later callbacks see no ad; OnVideoPrepared
                    // returns early on null.
                    this$0.postrollAd = null;
                }
                this$0.postrollAdState = MediaPlayerManager.VideoAdState.AD_STATE_DONE;
                this$0.resetPlayer();

                if (this$0.listener != null) {
                    this$0.listener.onPostrollAdFinished(this$0);
                }
				
			} else {
				if(this$0.listener != null){
                    this$0.listener.onAdSkipClick(this$0, isWarnerVideo);
				} else {
					Logger.printLog("MediaPlayerManager.java", 0,
							10, "MediaPlayerMgr",
							"OnClickSkip, lis is null, SkipAD");
				}
				
				
			}
		} catch (Exception e) {
			Logger.printException("MediaPlayerMgr", e);
		}

	}

	@Override
	public void OnExitFullScreenClick() {
		Logger.printLog("MediaPlayerManager.java", 0,
				40, "MediaPlayerMgr",
				"OnExitFullScreenClick ");
		if (this$0.listener != null) {
            this$0.listener.onAdExitFullScreenClick(this$0);
		}
	}

	@Override
	public void OnFullScreenClick() {
		Logger.printLog("MediaPlayerManager.java", 0,
				40, "MediaPlayerMgr",
				"OnFullScreenClick ");
		if (this$0.listener != null) {
            this$0.listener.onAdFullScreenClick(this$0);
		}
	}

	@Override
	public void OnGetAdError(int error) {
		try {
		    Logger.printLog("MediaPlayerManager.java", 0,
                    10, "MediaPlayerMgr",
                    "OnGetAdError post ad: " + ", error: " + error);
		    // report
            this$0.adReport.setType(AdReportEvent.AD_REQUEST_FAILED);
            // Cost is the wall-clock time in ms since the ad request, narrowed to int. For
            // example, a request at 1000 and an error at 1350 report 350.
            this$0.adReport.setCostTime((int) (System.currentTimeMillis() - this$0.adRequestTime));
            this$0.adReport.setErrorCode(error);
            this$0.adReporter.report(this$0.videoInfo, this$0.adReport, MediaPlayerManager.appContext);
            
			
			// After a failed request, only the state moves to DONE; neither the player nor the
			// listener is touched.
			this$0.postrollAdState = MediaPlayerManager.VideoAdState.AD_STATE_DONE;
			
		} catch (Exception e) {
			Logger.printException("MediaPlayerMgr", e);
		}

	}

	@Override
	public void OnAdCapture(int position, long time, int nCapWidth, int nCapHeight,
			Bitmap bmp, int errCode) {
		Logger.printLog("MediaPlayerManager.java", 0,
				40, "MediaPlayerMgr",
				"ad onCaptureSucceed , width: " + nCapWidth + " height: "
						+ nCapHeight + ", times: " + errCode);
		if (this$0.listener != null) {
            this$0.listener.onAdCaptureSucceed(this$0, position, nCapWidth, nCapHeight, bmp);
		}

		
	}

	@Override
	public void OnCaptureResult(int position, int errCode) {
		Logger.printLog("MediaPlayerManager.java", 0,
				10, "MediaPlayerMgr",
				"ad onCaptureFailed , errCode: " + errCode);
		if (this$0.listener != null) {
            this$0.listener.onAdCaptureFailed(this$0, position, errCode);
		}
		
	}

	@Override
	public void OnWarnerTipClick() {
		Logger.printLog("MediaPlayerManager.java", 0,
				40, "MediaPlayerMgr",
				"OnWarnerTipClick");
		if (this$0.listener != null) {
            this$0.listener.onAdWarnerTipClick(this$0);
		}
		else {
			Logger.printLog("MediaPlayerManager.java", 0,
					40, "MediaPlayerMgr",
					"OnWarnerTipClick, listener is null");
		}
	}

	@Override
	public void OnClickSwitch() {
		if (this$0.handler != null) {
			// The switch click is posted to the handler, so the listener runs on the handler's
			// thread. It is dropped if there is no handler.
			this$0.handler.post(new Runnable() {

				@Override
				public void run() {
					if (this$0.listener != null)
                        this$0.listener.onAdSwitchClick(this$0);
				}
				
			});
		}
		
		
	}

	@Override
	public void OnVideoPrepared(long duration) {
		try {
			Logger.printLog("MediaPlayerManager.java", 0,
					40, "MediaPlayerMgr",
					"PostrollAd OnAdPrepared, mgrState: " + this$0.playerState
							+ ", duration: " + duration);
			if (this$0.postrollAd == null) {
				Logger.printLog("MediaPlayerManager.java", 0,
						40,
						"MediaPlayerMgr",
						"PostrollAd OnAdPrepared, mPostrollAdBase is null , state: "
								+ this$0.playerState);
				return;
			}
			this$0.postrollAdState = MediaPlayerManager.VideoAdState.AD_STATE_PREPARED;
			
			// AD_LOADED is reported only while the ad is not yet loaded. Its cost is measured from
			// adReceivedTime, which OnReceivedAd sets.
			if(!this$0.postrollAd.isLoaded()){
	            this$0.adReport.setType(AdReportEvent.AD_LOADED);
	            this$0.adReport.setCostTime((int)(System.currentTimeMillis() - this$0.adReceivedTime));
	            this$0.adReport.setErrorCode(0);
	            this$0.adReporter.report(this$0.videoInfo, this$0.adReport, MediaPlayerManager.appContext);
			}

			// The listener hears about the prepared ad only after the main video is complete. With
			// no listener, the ad is reset and the state jumps straight to PLAYING.
			if (this$0.playerState == MediaPlayerManager.PlayerMgrState.STATE_COMPLETE) {
				if (this$0.listener != null) {
                    this$0.listener.onPostrollAdPrepared(this$0, duration);
				} else {
					this$0.postrollAd.reset();
					this$0.postrollAdState = MediaPlayerManager.VideoAdState.AD_STATE_PLAYING;
				}
			}
		} catch (Exception e) {
			Logger.printException("MediaPlayerMgr", e);
		}
	}

	@Override
	public void OnReturnClick(int position) {
		try {
			this$0.adReporter.setReturnClick(1);
			this$0.adReporter.setAdPlayedTime(position);
			MediaPlayerManager.access$12900(this$0, position);
			Logger.printLog("MediaPlayerManager.java", 0,
					40, "MediaPlayerMgr",
					"OnReturnClick post");
			// The state goes to DONE before the ad is dropped and the player reset. The listener
			// is notified last.
			this$0.postrollAdState = MediaPlayerManager.VideoAdState.AD_STATE_DONE;
			if (this$0.postrollAd != null) {
                this$0.postrollAd.pauseAd();
				this$0.postrollAd = null;
			}
			
			this$0.resetPlayer();
			
            if (this$0.listener != null) {
                this$0.listener.onAdReturnClick(this$0);
            }
		} catch (Exception e) {
			Logger.printException("MediaPlayerMgr", e);
		}
		
	}

	@Override
	public void OnAdCompletion(int position) {
		try {
			Logger.printLog("MediaPlayerManager.java", 0,
					40, "MediaPlayerMgr",
					"OnAdCompletion post");
			this$0.adReporter.setAdPlayedTime(position);
			this$0.adReporter.setStage(60);
			this$0.adReport.setType(AdReportEvent.AD_PLAY_COMPLETE);
			this$0.adReport.setPlayTime(position);
			// Here the cost time is the played position, not elapsed wall time.
			this$0.adReport.setCostTime(position);
			this$0.adReport.setErrorCode(0);
            this$0.adReporter.report(this$0.videoInfo, this$0.adReport, MediaPlayerManager.appContext);
			this$0.resetPlayer();
            if (this$0.listener != null) {
                this$0.listener.onPostrollAdFinished(this$0);
            }
		} catch (Exception e) {
			Logger.printException("MediaPlayerMgr", e);
		}

	}

	@Override
	public void OnReportAdEvent(int adId, int error) {
		try {
			int type = AdReportEvent.AD_PLAY_FAILED;
			if (error != 0) {
				type = AdReportEvent.AD_PLAY_STOPPED;
			}

			this$0.adReport.setType(type);
			this$0.adReport.setPlayTime(error);
            this$0.adReport.setCostTime(error);
            this$0.adReport.setErrorCode(adId);
			this$0.adReporter.report(this$0.videoInfo, this$0.adReport, MediaPlayerManager.appContext);

			this$0.adReporter.setAdPlayedTime(error);

			Logger.printLog("MediaPlayerManager.java", 0,
					10, "MediaPlayerMgr",
					"OnPlayAdError error: " + adId);
			this$0.postrollAdState = MediaPlayerManager.VideoAdState.AD_STATE_DONE;
			if (this$0.postrollAd != null) {
                this$0.postrollAd.pauseAd();
				this$0.postrollAd = null;
			}
			// While the main video is still running, the ad is dropped but the player is not reset
			// and no finished event is sent.
			if (this$0.playerState == MediaPlayerManager.PlayerMgrState.STATE_RUNNING) {
				Logger.printLog(
						"MediaPlayerManager.java",
						0,
						10,
						"MediaPlayerMgr",
						"OnPlayAdError, player is running, so wait: mMgrState:"
								+ this$0.playerState);

				return;
			}
			
			
			this$0.resetPlayer();
            if (this$0.listener != null) {
                this$0.listener.onPostrollAdFinished(this$0);
            }
		} catch (Exception e) {
			Logger.printException("MediaPlayerMgr", e);
		}

	}

	@Override
	public void OnReceivedAd(int adId) {

		try {
			this$0.adReport.setType(AdReportEvent.AD_RECEIVED);
            this$0.adReport.setAdId(adId);
            this$0.adReport.setCostTime((int) (System.currentTimeMillis() - this$0.adRequestTime));
            this$0.adReport.setErrorCode(0);
            this$0.adReporter.report(this$0.videoInfo, this$0.adReport, MediaPlayerManager.appContext);

			
			// Two reports go out back to back: AD_RECEIVED with the time since the request, then
			// AD_LOAD_START with zero cost.
			this$0.adReport.setType(AdReportEvent.AD_LOAD_START);
			this$0.adReport.setAdId(adId);
			this$0.adReport.setCostTime(0);
			this$0.adReport.setErrorCode(0);
            this$0.adReporter.report(this$0.videoInfo, this$0.adReport, MediaPlayerManager.appContext);
			
			
			// This starts the clock that OnVideoPrepared uses for the AD_LOADED cost.
			this$0.adReceivedTime = System.currentTimeMillis();
            this$0.adReporter.setReceivedAdId(adId);
			
			Logger.printLog("MediaPlayerManager.java", 0,
					40, "MediaPlayerMgr",
					"OnReceivedAd, ");
			this$0.postrollAdState = MediaPlayerManager.VideoAdState.AD_STATE_PREPARING;
		} catch (Exception e) {
			Logger.printException("MediaPlayerMgr", e);
		}

	}

	@Override
	public void OnAdClick() {
		this$0.adReporter.setAdClick(1);
	}

	@Override
	public void OnAdSwitch() {
		if (this$0.listener != null) {
			this$0.listener.onAdSwitchClick(this$0);
		}
	}
}
