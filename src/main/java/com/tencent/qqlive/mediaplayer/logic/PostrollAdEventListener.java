/*
 * Bridges post-roll ad callbacks to the shared MediaPlayerManager. Each handler updates
 * postrollAdState, pauses and drops postrollAd, calls resetPlayer, notifies the manager's
 * listener, and sends AdReportEvent reports through adReporter. The manager holds a single
 * adReport object that every report reuses, so each report first sets its type, cost time and
 * error code. OnReceivedAd stamps adReceivedTime, and OnVideoPrepared later subtracts it; request
 * failures and receipts are measured from the manager's adRequestTime.
 */
package com.tencent.qqlive.mediaplayer.logic;

import android.graphics.Bitmap;

import com.tencent.qqlive.mediaplayer.report.AdReportEvent;
import com.tencent.qqlive.mediaplayer.utils.Logger;
import com.tencent.qqlive.mediaplayer.videoad.PostrollAd;

class PostrollAdEventListener implements PostrollAd.PostrollAdListener {
	final com.tencent.qqlive.mediaplayer.logic.MediaPlayerManager manager;

	PostrollAdEventListener(com.tencent.qqlive.mediaplayer.logic.MediaPlayerManager mediaplayermgr) {
		manager = mediaplayermgr;
	}

	@Override
	public void OnClickSkip(int position, boolean isskipDirect, boolean isWarnerVideo) {
		try {

			Logger.printLog("MediaPlayerManager.java", 0,
					40, "MediaPlayerMgr",
					"OnClickSkip, isskipDirect: " + isskipDirect
							+ " isWarnerVideo: " + isWarnerVideo);

			if (isskipDirect) {
                // The reporter fields are set before postrollAd is dropped and the player is
                // reset.
                manager.adReporter.setSkipClick(1);
                manager.adReporter.setAdPlayedTime(position);
                if (manager.postrollAd != null) {
                    manager.postrollAd.pauseAd();
                    manager.postrollAd = null;
                }
                manager.postrollAdState = MediaPlayerManager.VideoAdState.AD_STATE_DONE;
                manager.resetPlayer();

                if (manager.listener != null) {
                    manager.listener.onPostrollAdFinished(manager);
                }
				
			} else {
				if(manager.listener != null){
                    manager.listener.onAdSkipClick(manager, isWarnerVideo);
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
		if (manager.listener != null) {
            manager.listener.onAdExitFullScreenClick(manager);
		}
	}

	@Override
	public void OnFullScreenClick() {
		Logger.printLog("MediaPlayerManager.java", 0,
				40, "MediaPlayerMgr",
				"OnFullScreenClick ");
		if (manager.listener != null) {
            manager.listener.onAdFullScreenClick(manager);
		}
	}

	@Override
	public void OnGetAdError(int error) {
		try {
		    Logger.printLog("MediaPlayerManager.java", 0,
                    10, "MediaPlayerMgr",
                    "OnGetAdError post ad: " + ", error: " + error);
		    // report
            manager.adReport.setType(AdReportEvent.AD_REQUEST_FAILED);
            manager.adReport.setCostTime((int) (System.currentTimeMillis() - manager.adRequestTime));
            manager.adReport.setErrorCode(error);
            manager.adReporter.report(manager.videoInfo, manager.adReport, MediaPlayerManager.appContext);
            
			
			// Only the state ends here; the player is not reset and the listener is not notified.
			manager.postrollAdState = MediaPlayerManager.VideoAdState.AD_STATE_DONE;
			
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
		if (manager.listener != null) {
            manager.listener.onAdCaptureSucceed(manager, position, nCapWidth, nCapHeight, bmp);
		}

		
	}

	@Override
	public void OnCaptureResult(int position, int errCode) {
		Logger.printLog("MediaPlayerManager.java", 0,
				10, "MediaPlayerMgr",
				"ad onCaptureFailed , errCode: " + errCode);
		if (manager.listener != null) {
            manager.listener.onAdCaptureFailed(manager, position, errCode);
		}
		
	}

	@Override
	public void OnWarnerTipClick() {
		Logger.printLog("MediaPlayerManager.java", 0,
				40, "MediaPlayerMgr",
				"OnWarnerTipClick");
		if (manager.listener != null) {
            manager.listener.onAdWarnerTipClick(manager);
		}
		else {
			Logger.printLog("MediaPlayerManager.java", 0,
					40, "MediaPlayerMgr",
					"OnWarnerTipClick, listener is null");
		}
	}

	@Override
	public void OnClickSwitch() {
		if (manager.handler != null) {
			manager.handler.post(new Runnable() {

				@Override
				public void run() {
					if (manager.listener != null)
                        manager.listener.onAdSwitchClick(manager);
				}
				
			});
		}
		
		
	}

	@Override
	public void OnVideoPrepared(long duration) {
		try {
			Logger.printLog("MediaPlayerManager.java", 0,
					40, "MediaPlayerMgr",
					"PostrollAd OnAdPrepared, mgrState: " + manager.playerState
							+ ", duration: " + duration);
			if (manager.postrollAd == null) {
				Logger.printLog("MediaPlayerManager.java", 0,
						40,
						"MediaPlayerMgr",
						"PostrollAd OnAdPrepared, mPostrollAdBase is null , state: "
								+ manager.playerState);
				return;
			}
			manager.postrollAdState = MediaPlayerManager.VideoAdState.AD_STATE_PREPARED;
			
			if(!manager.postrollAd.isLoaded()){
	            manager.adReport.setType(AdReportEvent.AD_LOADED);
	            // Measured from the adReceivedTime stamped in OnReceivedAd. For example, received
	            // at 5000 ms and prepared at 5800 ms reports 800.
	            manager.adReport.setCostTime((int)(System.currentTimeMillis() - manager.adReceivedTime));
	            manager.adReport.setErrorCode(0);
	            manager.adReporter.report(manager.videoInfo, manager.adReport, MediaPlayerManager.appContext);
			}

			if (manager.playerState == MediaPlayerManager.PlayerMgrState.STATE_COMPLETE) {
				if (manager.listener != null) {
                    manager.listener.onPostrollAdPrepared(manager, duration);
				} else {
					manager.postrollAd.reset();
					manager.postrollAdState = MediaPlayerManager.VideoAdState.AD_STATE_PLAYING;
				}
			}
		} catch (Exception e) {
			Logger.printException("MediaPlayerMgr", e);
		}
	}

	@Override
	public void OnReturnClick(int position) {
		try {
			manager.adReporter.setReturnClick(1);
			manager.adReporter.setAdPlayedTime(position);
			MediaPlayerManager.access$12900(manager, position);
			Logger.printLog("MediaPlayerManager.java", 0,
					40, "MediaPlayerMgr",
					"OnReturnClick post");
			manager.postrollAdState = MediaPlayerManager.VideoAdState.AD_STATE_DONE;
			if (manager.postrollAd != null) {
                manager.postrollAd.pauseAd();
				manager.postrollAd = null;
			}
			
			manager.resetPlayer();
			
            if (manager.listener != null) {
                manager.listener.onAdReturnClick(manager);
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
			manager.adReporter.setAdPlayedTime(position);
			manager.adReporter.setStage(60);
			manager.adReport.setType(AdReportEvent.AD_PLAY_COMPLETE);
			manager.adReport.setPlayTime(position);
			manager.adReport.setCostTime(position);
			manager.adReport.setErrorCode(0);
            manager.adReporter.report(manager.videoInfo, manager.adReport, MediaPlayerManager.appContext);
			manager.resetPlayer();
            if (manager.listener != null) {
                manager.listener.onPostrollAdFinished(manager);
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

			manager.adReport.setType(type);
			manager.adReport.setPlayTime(error);
            manager.adReport.setCostTime(error);
            manager.adReport.setErrorCode(adId);
			manager.adReporter.report(manager.videoInfo, manager.adReport, MediaPlayerManager.appContext);

			manager.adReporter.setAdPlayedTime(error);

			Logger.printLog("MediaPlayerManager.java", 0,
					10, "MediaPlayerMgr",
					"OnPlayAdError error: " + adId);
			manager.postrollAdState = MediaPlayerManager.VideoAdState.AD_STATE_DONE;
			if (manager.postrollAd != null) {
                manager.postrollAd.pauseAd();
				manager.postrollAd = null;
			}
			// While the main player is still running, the ad is dropped but resetPlayer and the
			// finish notification are skipped.
			if (manager.playerState == MediaPlayerManager.PlayerMgrState.STATE_RUNNING) {
				Logger.printLog(
						"MediaPlayerManager.java",
						0,
						10,
						"MediaPlayerMgr",
						"OnPlayAdError, player is running, so wait: mMgrState:"
								+ manager.playerState);

				return;
			}
			
			
			manager.resetPlayer();
            if (manager.listener != null) {
                manager.listener.onPostrollAdFinished(manager);
            }
		} catch (Exception e) {
			Logger.printException("MediaPlayerMgr", e);
		}

	}

	@Override
	public void OnReceivedAd(int adId) {

		try {
			manager.adReport.setType(AdReportEvent.AD_RECEIVED);
            manager.adReport.setAdId(adId);
            manager.adReport.setCostTime((int) (System.currentTimeMillis() - manager.adRequestTime));
            manager.adReport.setErrorCode(0);
            manager.adReporter.report(manager.videoInfo, manager.adReport, MediaPlayerManager.appContext);

			
			manager.adReport.setType(AdReportEvent.AD_LOAD_START);
			manager.adReport.setAdId(adId);
			manager.adReport.setCostTime(0);
			manager.adReport.setErrorCode(0);
            manager.adReporter.report(manager.videoInfo, manager.adReport, MediaPlayerManager.appContext);
			
			
			manager.adReceivedTime = System.currentTimeMillis();
            manager.adReporter.setReceivedAdId(adId);
			
			Logger.printLog("MediaPlayerManager.java", 0,
					40, "MediaPlayerMgr",
					"OnReceivedAd, ");
			manager.postrollAdState = MediaPlayerManager.VideoAdState.AD_STATE_PREPARING;
		} catch (Exception e) {
			Logger.printException("MediaPlayerMgr", e);
		}

	}

	@Override
	public void OnAdClick() {
		manager.adReporter.setAdClick(1);
	}

	@Override
	public void OnAdSwitch() {
		if (manager.listener != null) {
			manager.listener.onAdSwitchClick(manager);
		}
	}
}
