/*
 * Translates mid-roll ad callbacks into changes on the shared MediaPlayerManager and into calls on
 * its listener. The handlers read and write the manager's fields directly: midAdState,
 * midAdPendingState, midAdDisplayState, midAdPaused, midAdRunning, playerState and midAd.
 * OnReceivedMidAd and OnMidAdPrepared move the ad through preparing and prepared.
 * OnAdCountDownCompletion pauses or flags the main player and starts the ad. OnCountDown,
 * OnReportAdEvent and a direct skip finish the ad with the same teardown: mark it done, resume the
 * main player unless midAdPaused is set, reset and drop midAd, then report onMidAdFinished.
 */
package com.tencent.qqlive.mediaplayer.logic;

import android.graphics.Bitmap;

import com.tencent.qqlive.mediaplayer.utils.Logger;
import com.tencent.qqlive.mediaplayer.videoad.MidAd;

import java.util.List;

class MidAdEventListener implements MidAd.MidAdListener {
	/**
	 * The manager that every handler mutates; the listener keeps no state of its own.
	 */
	final com.tencent.qqlive.mediaplayer.logic.MediaPlayerManager manager;

	MidAdEventListener(com.tencent.qqlive.mediaplayer.logic.MediaPlayerManager mediaplayermgr) {
		manager = mediaplayermgr;
	}

	@Override
	public void OnReceivedMidAd(List<String> adList, long time) {
		Logger.printLog("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
				"OnReceivedMidAd, ");
		manager.midAdState = MediaPlayerManager.VideoAdState.AD_STATE_PREPARING;
	}

	@Override
	public void OnAdCapture(int position, long time, int nCapWidth, int nCapHeight, Bitmap bmp, int errCode) {
		Logger.printLog("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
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
	public void OnClickSkip(int errCode, boolean isSkipDirect, boolean isWarnerVideo) {

		try {

			Logger.printLog("MediaPlayerManager.java", 0,
					40, "MediaPlayerMgr",
					"OnClickSkip, isskipDirect: " + isSkipDirect
							+ " isWarnerVideo: " + isWarnerVideo);

			if (isSkipDirect) {
                // midAd is reset and then set to null, so later handlers see null and skip their
                // own teardown of the same ad.
                if (manager.midAd != null) {
                    manager.midAd.reset();
                    manager.midAd = null;
                }
                manager.midAdState = MediaPlayerManager.VideoAdState.AD_STATE_DONE;
                manager.midAdPendingState = MediaPlayerManager.VideoAdState.AD_STATE_NONE;
                try {
                    // Unlike OnCountDown, the running state is set here without first checking
                    // that the player was prepared or running.
                    manager.playerState = MediaPlayerManager.PlayerMgrState.STATE_RUNNING;
                    manager.midAdRunning = false;
                    // midAdPaused is set by OnAdCountDownCompletion when the player was not
                    // playing at that point; resume is skipped in that case.
                    if (!manager.midAdPaused) {
                        manager.mediaPlayer.resume();
                    }
                } catch (Exception e) {
                    Logger.printLog("MediaPlayerManager.java", 0, 40,
                            "MediaPlayerMgr", "OnMidAdCompletion, Resume exception: " + e.toString());
                }
                // Cleared after use so the next ad break starts without a stale paused flag.
                manager.midAdPaused = false;
				if(manager.listener != null){
                    manager.listener.onMidAdFinished(manager);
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
	public void OnAdCountDownCompletion() {

		try {
			if (manager.midAd != null) {
				if (manager.midAd.isLoaded()) {
					Logger.printLog("MediaPlayerManager.java", 0,
							40, "MediaPlayerMgr",
							"OnAdCountDownCompletion, IsContinuePlaying, notify UI");
					
					// midAdDisplayState is reset to NONE before each onMidAdReady call; the same
					// pair appears in the non-loaded branch and in OnMidAdPrepared.
					if (manager.midAdCallback != null) {
						manager.midAdDisplayState = MediaPlayerManager.VideoAdState.AD_STATE_NONE;
						manager.midAdCallback.onMidAdReady();
					}
					
					if(manager.listener != null)
                        manager.listener.onMidAdContinuePlaying(manager);
					
					if (manager.listener != null)
                        manager.listener.onMidAdPlaying(manager, manager.midAd.getRemainTime());
				} else {
					if (manager.mediaPlayer != null) {
						// The position is read only for the log lines below.
						long breakCurrentPos = manager.mediaPlayer.getCurrentPosition();

						// If the player is not playing, it is left alone, only flagged through
						// midAdPaused. Otherwise it is paused before the ad starts.
						if (!manager.mediaPlayer.isPlaying()) {
							Logger.printLog("MediaPlayerManager.java",0, 
											40,
											"MediaPlayerMgr",
											"OnAdCountDownCompletion, pause state, position: "
													+ breakCurrentPos
													+ ", breakPosition: "
													+ manager.adBreak.breakPosition);
							manager.midAdPaused = true;
						} else {

							Logger.printLog("MediaPlayerManager.java", 0,
									40,
									"MediaPlayerMgr",
									"OnAdCountDownCompletion, start mid ad, position: "
											+ breakCurrentPos
											+ ", breakPosition: "
											+ manager.adBreak.breakPosition);
							// A failed pause is logged, but the ad still starts afterwards.
							try {
								manager.mediaPlayer.pause();
							} catch (Exception e) {
								Logger.printLog("MediaPlayerManager.java", 0,
										40,
										"MediaPlayerMgr",
										"OnAdCountDownCompletion, pause exception: "
												+ e.toString());
							}
						}
					} else {
						Logger.printLog("MediaPlayerManager.java", 0,
								40, "MediaPlayerMgr",
								"OnAdCountDownCompletion, start mid ad, mediaplayer is null");
					}
					if (manager.midAdCallback != null) {
						manager.midAdDisplayState = MediaPlayerManager.VideoAdState.AD_STATE_NONE;
						manager.midAdCallback.onMidAdReady();
					}

					// Checked again because the calls above can run arbitrary callback code.
					if (manager.midAd != null) {
						manager.midAdState = MediaPlayerManager.VideoAdState.AD_STATE_PLAYING;
						manager.midAd.start();
					}

					if (manager.listener != null)
                        manager.listener.onMidAdPlaying(manager, manager.midAd.getRemainTime());
				}

			}

		} catch (Exception e) {
			Logger.printException("MediaPlayerMgr", e);
		}

	}


	@Override
	public void OnReturnClick(int errCode) {
		try {
			Logger.printLog("MediaPlayerManager.java", 0,
					40, "MediaPlayerMgr",
					"OnReturnClick post");
			manager.midAdState = MediaPlayerManager.VideoAdState.AD_STATE_DONE;
			manager.midAdPendingState = MediaPlayerManager.VideoAdState.AD_STATE_NONE;

			if (manager.midAd != null) {
				manager.midAd.reset();
				manager.midAd = null;
			}
			if (manager.mediaPlayer != null) {
				// A pause failure is ignored so that stop is still attempted.
				try {
					manager.mediaPlayer.pause();
				} catch (Exception e) {
					
				}

				
				try {
					manager.mediaPlayer.stop();
				} catch (Exception e) {
					Logger.printLog("MediaPlayerManager.java", 0,
							40, "MediaPlayerMgr",
							"OnClickSkip, pause exception: " + e.toString());
				}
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
	public void OnGetAdError(int error, boolean isRetry) {
	    Logger.printLog("MediaPlayerManager.java", 0,
                10, "MediaPlayerMgr",
                "OnGetMidAdError post ad: " + ", error: " + error);
		try {
			manager.midAdState = MediaPlayerManager.VideoAdState.AD_STATE_DONE;
			manager.midAdPendingState = MediaPlayerManager.VideoAdState.AD_STATE_NONE;
			manager.midAdPaused = false;
			if (manager.midAd != null) {
				manager.midAd.reset();
				manager.midAd = null;
			}
		} catch (Exception e) {
			Logger.printException("MediaPlayerMgr", e);
		}
	
		
	}

	@Override
	public void OnReportAdEvent(int adId, int remainTime) {
		try {

			Logger.printLog("MediaPlayerManager.java", 0,
					10, "MediaPlayerMgr", "OnPlayMidAdError error: " + adId);
			manager.midAdState = MediaPlayerManager.VideoAdState.AD_STATE_DONE;
			manager.midAdPendingState = MediaPlayerManager.VideoAdState.AD_STATE_NONE;
			try {
				// The main player resumes only from prepared or running. In any other state,
				// playerState and midAdRunning stay as they were and only a log line records the
				// wait.
				if (manager.playerState == MediaPlayerManager.PlayerMgrState.STATE_PREPARED
						|| manager.playerState == MediaPlayerManager.PlayerMgrState.STATE_RUNNING) {
					manager.playerState = MediaPlayerManager.PlayerMgrState.STATE_RUNNING;
					manager.midAdRunning = false;
					if (!manager.midAdPaused) {
						manager.mediaPlayer.resume();
					}
				} else {
					Logger.printLog("MediaPlayerManager.java", 0,
							40, "MediaPlayerMgr",
							"OnPlayMidAdError, mgr state error, so wait!, state: "
									+ manager.playerState);
				}
			} catch (Exception e) {
				Logger.printLog("MediaPlayerManager.java", 0,
						40, "MediaPlayerMgr",
						"OnPlayMidAdError, Resume exception: " + e.toString());
			}
			// Cleared even when the resume was skipped, so the flag never carries over to a later
			// ad.
			manager.midAdPaused = false;
			if (manager.midAd != null) {
				manager.midAd.reset();
				manager.midAd = null;
			}
            if (manager.listener != null) {
                manager.listener.onMidAdFinished(manager);
            }
		} catch (Exception e) {
			Logger.printException("MediaPlayerMgr", e);
		}
	}

	/**
	 * Called when the mid ad completes.
	 */
	@Override
	public void OnCountDown(int countDown) {
		try {

			Logger.printLog("MediaPlayerManager.java", 0,
					40, "MediaPlayerMgr", "OnMidAdCompletion, mgrState: "
							+ manager.playerState);
			manager.midAdState = MediaPlayerManager.VideoAdState.AD_STATE_DONE;
			manager.midAdPendingState = MediaPlayerManager.VideoAdState.AD_STATE_NONE;
			// Same state gate as OnReportAdEvent: with STATE_PREPARED or STATE_RUNNING the player
			// is moved to running and resumed, unless midAdPaused is set.
			try {
				/**
				 * Resume mediaplayer when completion of mid ad.
				 */
				if (manager.playerState == MediaPlayerManager.PlayerMgrState.STATE_PREPARED
						|| manager.playerState == MediaPlayerManager.PlayerMgrState.STATE_RUNNING) {
					manager.playerState = MediaPlayerManager.PlayerMgrState.STATE_RUNNING;
					manager.midAdRunning = false;
					if (!manager.midAdPaused) {
						manager.mediaPlayer.resume();
					}					
				} else {
					Logger.printLog("MediaPlayerManager.java", 0,
							40, "MediaPlayerMgr",
							"OnMidAdCompletion, mgr state error, so wait!, state: "
									+ manager.playerState);
				}
			} catch (Exception e) {
				Logger.printLog("MediaPlayerManager.java", 0,
						40, "MediaPlayerMgr",
						"OnMidAdCompletion, Resume exception: " + e.toString());
			}
			manager.midAdPaused = false;
			if (manager.midAd != null) {
				manager.midAd.reset();
				manager.midAd = null;
			}
            if (manager.listener != null) {
                manager.listener.onMidAdFinished(manager);
            }
		} catch (Exception e) {
			Logger.printException("MediaPlayerMgr", e);
		}

		
	
	}

	/**
	 * Called when midAd is prepared.
	 */
	@Override
	public void OnMidAdPrepared(long ctime, long duration) {
		Logger.printLog("MediaPlayerManager.java", 0,
				40, "MediaPlayerMgr",
				"OnMidAdPrepared, mgrState: " + manager.playerState
						+ ", countdown: " + ctime + ", duraton: " + duration);
		try {
			// Reports the ad as ready before any countdown begins, whatever the value of ctime.
			manager.midAdState = MediaPlayerManager.VideoAdState.AD_STATE_PREPARED;

			if (manager.midAdCallback != null) {
				manager.midAdDisplayState = MediaPlayerManager.VideoAdState.AD_STATE_NONE;
				manager.midAdCallback.onMidAdReady();
			}
			
			// A countdown is announced only for a positive ctime, so ctime 0 means
			// onMidAdStartCountdown is never called.
			if(manager.listener != null && ctime > 0){
                manager.listener.onMidAdStartCountdown(manager, ctime, duration);
			}

		} catch (Exception e) {
			Logger.printException("MediaPlayerMgr", e);
		}
		

	}

	@Override
	public void OnClickSwitch() {
		
	}
	
	@Override
	public void OnSeek(long timestamp) {
		if(manager.listener != null && timestamp > 0){
			manager.listener.onMidAdCountdown(manager, timestamp);
		}
	}

	@Override
	public void OnAdSwitch() {
		if (manager.listener != null) {
			manager.listener.onAdSwitchClick(manager);
		}
	}

}
