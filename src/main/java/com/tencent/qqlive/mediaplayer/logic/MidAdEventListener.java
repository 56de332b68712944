package com.tencent.qqlive.mediaplayer.logic;

import android.graphics.Bitmap;

import com.tencent.qqlive.mediaplayer.utils.Logger;
import com.tencent.qqlive.mediaplayer.videoad.MidAd;

import java.util.List;

/**
 * Handles mid ad events for the manager. The paths that end the ad (direct skip, countdown end,
 * report event) set the player state to RUNNING, clear midAdRunning, resume playback unless
 * midAdPaused, release midAd and send onMidAdFinished.
 */
class MidAdEventListener implements MidAd.MidAdListener {
	final com.tencent.qqlive.mediaplayer.logic.MediaPlayerManager this$0;

	MidAdEventListener(com.tencent.qqlive.mediaplayer.logic.MediaPlayerManager mediaplayermgr) {
		this$0 = mediaplayermgr;
	}

	@Override
	public void OnReceivedMidAd(List<String> adList, long time) {
		Logger.printLog("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
				"OnReceivedMidAd, ");
		// Receiving the ad list only marks the state PREPARING; nothing is shown yet.
		this$0.midAdState = MediaPlayerManager.VideoAdState.AD_STATE_PREPARING;
	}

	@Override
	public void OnAdCapture(int position, long time, int nCapWidth, int nCapHeight, Bitmap bmp, int errCode) {
		Logger.printLog("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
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
	public void OnClickSkip(int errCode, boolean isSkipDirect, boolean isWarnerVideo) {

		try {

			Logger.printLog("MediaPlayerManager.java", 0,
					40, "MediaPlayerMgr",
					"OnClickSkip, isskipDirect: " + isSkipDirect
							+ " isWarnerVideo: " + isWarnerVideo);

			if (isSkipDirect) {
                if (this$0.midAd != null) {
                    this$0.midAd.reset();
                    this$0.midAd = null;
                }
                this$0.midAdState = MediaPlayerManager.VideoAdState.AD_STATE_DONE;
                this$0.midAdPendingState = MediaPlayerManager.VideoAdState.AD_STATE_NONE;
                // Resume has its own try, so a failure there still clears midAdPaused and notifies
                // the listener.
                try {
                    this$0.playerState = MediaPlayerManager.PlayerMgrState.STATE_RUNNING;
                    this$0.midAdRunning = false;
                    // midAdPaused is set by OnAdCountDownCompletion when the player was not
                    // playing at that point; resume is skipped in that case.
                    if (!this$0.midAdPaused) {
                        this$0.mediaPlayer.resume();
                    }
                } catch (Exception e) {
                    Logger.printLog("MediaPlayerManager.java", 0, 40,
                            "MediaPlayerMgr", "OnMidAdCompletion, Resume exception: " + e.toString());
                }
                this$0.midAdPaused = false;
				if(this$0.listener != null){
                    this$0.listener.onMidAdFinished(this$0);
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
	public void OnAdCountDownCompletion() {

		try {
			if (this$0.midAd != null) {
				// If the ad is already loaded, only the UI callbacks fire and start() is not
				// called.
				if (this$0.midAd.isLoaded()) {
					Logger.printLog("MediaPlayerManager.java", 0,
							40, "MediaPlayerMgr",
							"OnAdCountDownCompletion, IsContinuePlaying, notify UI");
					
					if (this$0.midAdCallback != null) {
						this$0.midAdDisplayState = MediaPlayerManager.VideoAdState.AD_STATE_NONE;
						this$0.midAdCallback.onMidAdReady();
					}
					
					if(this$0.listener != null)
                        this$0.listener.onMidAdContinuePlaying(this$0);
					
					if (this$0.listener != null)
                        this$0.listener.onMidAdPlaying(this$0, this$0.midAd.getRemainTime());
				} else {
					if (this$0.mediaPlayer != null) {
						long breakCurrentPos = this$0.mediaPlayer.getCurrentPosition();

						// If the player is not playing, it is left alone, only flagged through
						// midAdPaused. Otherwise it is paused before the ad starts.
						if (!this$0.mediaPlayer.isPlaying()) {
							Logger.printLog("MediaPlayerManager.java",0, 
											40,
											"MediaPlayerMgr",
											"OnAdCountDownCompletion, pause state, position: "
													+ breakCurrentPos
													+ ", breakPosition: "
													+ this$0.adBreak.breakPosition);
							this$0.midAdPaused = true;
						} else {

							Logger.printLog("MediaPlayerManager.java", 0,
									40,
									"MediaPlayerMgr",
									"OnAdCountDownCompletion, start mid ad, position: "
											+ breakCurrentPos
											+ ", breakPosition: "
											+ this$0.adBreak.breakPosition);
							try {
								this$0.mediaPlayer.pause();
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
					// midAdDisplayState is reset to NONE before each onMidAdReady call.
					if (this$0.midAdCallback != null) {
						this$0.midAdDisplayState = MediaPlayerManager.VideoAdState.AD_STATE_NONE;
						this$0.midAdCallback.onMidAdReady();
					}

					if (this$0.midAd != null) {
						// The state is set to PLAYING before start(), so callbacks raised from
						// start() see PLAYING.
						this$0.midAdState = MediaPlayerManager.VideoAdState.AD_STATE_PLAYING;
						this$0.midAd.start();
					}

					if (this$0.listener != null)
                        this$0.listener.onMidAdPlaying(this$0, this$0.midAd.getRemainTime());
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
			this$0.midAdState = MediaPlayerManager.VideoAdState.AD_STATE_DONE;
			this$0.midAdPendingState = MediaPlayerManager.VideoAdState.AD_STATE_NONE;

			if (this$0.midAd != null) {
				this$0.midAd.reset();
				this$0.midAd = null;
			}
			// Pause and stop each have their own try, so stop still runs when pause throws, and
			// resetPlayer is always reached.
			if (this$0.mediaPlayer != null) {
				try {
					this$0.mediaPlayer.pause();
				} catch (Exception e) {
					
				}

				
				try {
					this$0.mediaPlayer.stop();
				} catch (Exception e) {
					Logger.printLog("MediaPlayerManager.java", 0,
							40, "MediaPlayerMgr",
							"OnClickSkip, pause exception: " + e.toString());
				}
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
	public void OnGetAdError(int error, boolean isRetry) {
	    Logger.printLog("MediaPlayerManager.java", 0,
                10, "MediaPlayerMgr",
                "OnGetMidAdError post ad: " + ", error: " + error);
		try {
			// A failed mid ad request clears all mid ad state and releases the ad. It does not
			// resume the player or notify the listener.
			this$0.midAdState = MediaPlayerManager.VideoAdState.AD_STATE_DONE;
			this$0.midAdPendingState = MediaPlayerManager.VideoAdState.AD_STATE_NONE;
			this$0.midAdPaused = false;
			if (this$0.midAd != null) {
				this$0.midAd.reset();
				this$0.midAd = null;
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
			this$0.midAdState = MediaPlayerManager.VideoAdState.AD_STATE_DONE;
			this$0.midAdPendingState = MediaPlayerManager.VideoAdState.AD_STATE_NONE;
			try {
				// The player resumes only from PREPARED or RUNNING. In other states it is left
				// alone, but the ad is still released and the listener still notified.
				if (this$0.playerState == MediaPlayerManager.PlayerMgrState.STATE_PREPARED
						|| this$0.playerState == MediaPlayerManager.PlayerMgrState.STATE_RUNNING) {
					this$0.playerState = MediaPlayerManager.PlayerMgrState.STATE_RUNNING;
					this$0.midAdRunning = false;
					if (!this$0.midAdPaused) {
						this$0.mediaPlayer.resume();
					}
				} else {
					Logger.printLog("MediaPlayerManager.java", 0,
							40, "MediaPlayerMgr",
							"OnPlayMidAdError, mgr state error, so wait!, state: "
									+ this$0.playerState);
				}
			} catch (Exception e) {
				Logger.printLog("MediaPlayerManager.java", 0,
						40, "MediaPlayerMgr",
						"OnPlayMidAdError, Resume exception: " + e.toString());
			}
			// midAdPaused is cleared whether or not resume ran.
			this$0.midAdPaused = false;
			if (this$0.midAd != null) {
				this$0.midAd.reset();
				this$0.midAd = null;
			}
            if (this$0.listener != null) {
                this$0.listener.onMidAdFinished(this$0);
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
							+ this$0.playerState);
			// Ends the mid ad the same way as OnReportAdEvent, so any change to one path should be
			// matched in the other.
			this$0.midAdState = MediaPlayerManager.VideoAdState.AD_STATE_DONE;
			this$0.midAdPendingState = MediaPlayerManager.VideoAdState.AD_STATE_NONE;
			try {
				/**
				 * Resume mediaplayer when completion of mid ad.
				 */
				if (this$0.playerState == MediaPlayerManager.PlayerMgrState.STATE_PREPARED
						|| this$0.playerState == MediaPlayerManager.PlayerMgrState.STATE_RUNNING) {
					this$0.playerState = MediaPlayerManager.PlayerMgrState.STATE_RUNNING;
					this$0.midAdRunning = false;
					if (!this$0.midAdPaused) {
						this$0.mediaPlayer.resume();
					}					
				} else {
					Logger.printLog("MediaPlayerManager.java", 0,
							40, "MediaPlayerMgr",
							"OnMidAdCompletion, mgr state error, so wait!, state: "
									+ this$0.playerState);
				}
			} catch (Exception e) {
				Logger.printLog("MediaPlayerManager.java", 0,
						40, "MediaPlayerMgr",
						"OnMidAdCompletion, Resume exception: " + e.toString());
			}
			this$0.midAdPaused = false;
			if (this$0.midAd != null) {
				this$0.midAd.reset();
				this$0.midAd = null;
			}
            if (this$0.listener != null) {
                this$0.listener.onMidAdFinished(this$0);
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
				"OnMidAdPrepared, mgrState: " + this$0.playerState
						+ ", countdown: " + ctime + ", duraton: " + duration);
		try {
			this$0.midAdState = MediaPlayerManager.VideoAdState.AD_STATE_PREPARED;

			if (this$0.midAdCallback != null) {
				this$0.midAdDisplayState = MediaPlayerManager.VideoAdState.AD_STATE_NONE;
				this$0.midAdCallback.onMidAdReady();
			}
			
			// A countdown is started only for a positive ctime; with zero, only onMidAdReady
			// fires.
			if(this$0.listener != null && ctime > 0){
                this$0.listener.onMidAdStartCountdown(this$0, ctime, duration);
			}

		} catch (Exception e) {
			Logger.printException("MediaPlayerMgr", e);
		}
		

	}

	/**
	 * Does nothing for mid ads; OnAdSwitch is the path that reaches onAdSwitchClick.
	 */
	@Override
	public void OnClickSwitch() {
		
	}
	
	@Override
	public void OnSeek(long timestamp) {
		// Non-positive timestamps are ignored.
		if(this$0.listener != null && timestamp > 0){
			this$0.listener.onMidAdCountdown(this$0, timestamp);
		}
	}

	@Override
	public void OnAdSwitch() {
		if (this$0.listener != null) {
			this$0.listener.onAdSwitchClick(this$0);
		}
	}

}
