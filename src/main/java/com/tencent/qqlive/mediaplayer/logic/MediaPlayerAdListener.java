/*
 * Turns pre-roll ad callbacks into changes on the owning MediaPlayerManager: it writes ad state,
 * report counters and timestamps straight into the manager's fields, sends step and play-count
 * reports, and passes user actions to the manager's playerListener when one is set. An ad normally
 * goes through the receive handler, which stamps adReceivedTime, and then the prepare handler,
 * which measures its cost from that stamp. It ends in the completion, error, skip, info-error or
 * return handler. Each of these sets videoAdState to AD_STATE_DONE and calls either
 * startVideoAfterAd or stopPlayer. Some steps are posted as runnables to the manager's
 * eventHandler rather than run inline. The handlers that do several steps catch any exception and
 * only log it, so a throw partway through skips the steps after it.
 */
package com.tencent.qqlive.mediaplayer.logic;

import android.graphics.Bitmap;

import com.tencent.httpproxy.api.DownloadListener;
import com.tencent.qqlive.mediaplayer.config.MediaPlayerConfig;
import com.tencent.qqlive.mediaplayer.utils.Logger;
import com.tencent.qqlive.mediaplayer.videoad.AdItem;
import com.tencent.qqlive.mediaplayer.videoad.PreAd;

import java.util.List;

/**
 * Keeps no state of its own; every callback reads and writes the fields of the manager it was
 * built with.
 */
class MediaPlayerAdListener
  implements PreAd.PreAdListener
{
  final MediaPlayerManager owner;

  MediaPlayerAdListener(MediaPlayerManager manager)
  {
    this.owner = manager;
  }
  
  /**
   * Sends two reports in a row through the shared adStepInfo: first AD_INFO_RECEIVED, with the
   * time since adRequestStartTime, then AD_PREPARE_START, with a cost of 0. Because the one object
   * is reused, every field is set again before each report. For example, a request started at 1000
   * ms and received at 1350 ms reports a cost of 350.
   */
  @Override
  public void onAdReceived(long adDuration)
  {
    try
    {
      this.owner.adStepInfo.setStep(ReportStep.AD_INFO_RECEIVED);
      this.owner.adStepInfo.setAdDuration((int)adDuration);
      this.owner.adStepInfo.setCostTime((int)(System.currentTimeMillis() - this.owner.adRequestStartTime));
      this.owner.adStepInfo.setErrorCode(0);
      this.owner.playReport.reportAdStep(this.owner.context, this.owner.adStepInfo, MediaPlayerManager.sReportType);
      this.owner.adStepInfo.setStep(ReportStep.AD_PREPARE_START);
      this.owner.adStepInfo.setAdDuration((int)adDuration);
      this.owner.adStepInfo.setCostTime(0);
      this.owner.adStepInfo.setErrorCode(0);
      this.owner.playReport.reportAdStep(this.owner.context, this.owner.adStepInfo, MediaPlayerManager.sReportType);
      // Stamped after both reports; the prepare handler measures its cost from this moment.
      this.owner.adReceivedTime = System.currentTimeMillis();
      Logger.log("MediaPlayerManager.java", 0, 10, "播放量上报", "获取广告信息结束上报播放量");
      // Play-count report of type 7 with error 0. adInfoReportCount is sent as it stands and then
      // set to 1, so any later info report carries 1 whatever it held before.
      this.owner.playReport.reportPlayCount(this.owner.context, null, 0, 7, this.owner.adInfoReportCount, this.owner.playReportFlag, MediaPlayerManager.sReportType, this.owner.reportUserInfo, this.owner.videoInfo.getExtraParamsMap());
      this.owner.adInfoReportCount = 1;
      this.owner.playReport.setAdDuration((int)adDuration);
      this.owner.playMonitor.markAdReceived();
      Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "OnReceivedAd, ");
      this.owner.videoAdState = MediaPlayerManager.VideoAdState.AD_STATE_PREPARING;
      // Only an auto-play ad gets a posted AdReceivedRunnable; otherwise the method ends with the
      // state left at AD_STATE_PREPARING.
      if ((this.owner.videoPreAdBase != null) && (this.owner.videoPreAdBase.isAutoPlay())) {
        this.owner.eventHandler.post(new AdReceivedRunnable(this));
      }
    }
    catch (Exception e)
    {
      // The exception is only logged, so any step after the throwing call, including the state
      // change, does not happen.
      Logger.printException("MediaPlayerMgr", e);
    }
  }
  
  /**
   * Forwards to onAdCloseClick only; no ad state changes, and nothing happens when there is no
   * listener.
   */
  @Override
  public void onAdClosed()
  {
    if (this.owner.playerListener != null) {
      this.owner.playerListener.onAdCloseClick(this.owner);
    }
  }
  
  /**
   * Stores position as both the play time and the cost time. It then ends the ad: marks it done,
   * releases and clears videoPreAdBase, and calls startVideoAfterAd(false).
   */
  @Override
  public void onAdErrorCode(int errorCode, int position)
  {
    try
    {
      // a position of 0 means the ad failed before it started playing
      int step = position == 0 ? ReportStep.AD_PLAY_ERROR_BEFORE_START : ReportStep.AD_PLAY_ERROR;
      this.owner.adStepInfo.setStep(step);
      this.owner.adStepInfo.setPlayTime(position);
      this.owner.adStepInfo.setCostTime(position);
      this.owner.adStepInfo.setErrorCode(errorCode);
      this.owner.playReport.reportAdStep(this.owner.context, this.owner.adStepInfo, MediaPlayerManager.sReportType);
      this.owner.playReport.setAdPlayTime(position);
      Logger.log("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr", "OnPlayAdError error: " + errorCode);
      this.owner.videoAdState = MediaPlayerManager.VideoAdState.AD_STATE_DONE;
      // Clearing the field after release means a second end callback skips the release.
      if (this.owner.videoPreAdBase != null)
      {
        this.owner.videoPreAdBase.release();
        this.owner.videoPreAdBase = null;
      }
      // Runs after the ad is released and marked done, the same order used by the direct-skip and
      // completion handlers.
      this.owner.startVideoAfterAd(false);
    }
    catch (Exception e)
    {
      Logger.printException("MediaPlayerMgr", e);
    }
  }
  
  /**
   * Logs and forwards onAdFullScreenClick to the listener; no ad state is touched.
   */
  @Override
  public void onAdFinished()
  {
    Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "OnFullScreenClick ");
    if (this.owner.playerListener != null) {
      this.owner.playerListener.onAdFullScreenClick(this.owner);
    }
  }
  
  /**
   * Keeps the given list reference as it is, null included.
   */
  @Override
  public void onAdListLoaded(List<AdItem> adItems)
  {
    this.owner.adItemList = adItems;
  }
  
  /**
   * Kept apart from adItemList, so an update does not replace the loaded list.
   */
  @Override
  public void onAdListUpdated(List<AdItem> adItems)
  {
    this.owner.updatedAdItemList = adItems;
  }
  
  /**
   * Forwards onAdWarnerTipClick; the return skips the log line that is meant for a missing
   * listener.
   */
  @Override
  public void onAdLoaded()
  {
    Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "OnWarnerTipClick");
    if (this.owner.playerListener != null)
    {
      this.owner.playerListener.onAdWarnerTipClick(this.owner);
      return;
    }
    Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "OnWarnerTipClick, listener is null");
  }
  
  /**
   * Forwards onAdExitFullScreenClick to the listener; nothing else changes.
   */
  @Override
  public void onAdPaused()
  {
    Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "OnExitFullScreenClick ");
    if (this.owner.playerListener != null) {
      this.owner.playerListener.onAdExitFullScreenClick(this.owner);
    }
  }
  
  /**
   * Handles ad download completion. adDownloadDone and the monitor mark are set first, even when
   * there is no download facade. Only in STATE_CGIED, and only once, does it go on to start the
   * prepared download; in other states only the flag and the mark are recorded.
   */
  @Override
  public void onAdResumed()
  {
    Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "OnAdDownloadDone, mMgrState: " + this.owner.mgrState);
    try
    {
      this.owner.adDownloadDone = true;
      this.owner.playMonitor.markAdDownloaded();
      if (this.owner.downloadFacade == null)
      {
        Logger.log("MediaPlayerManager.java", 0, 20, "MediaPlayerMgr", "OnAdDownloadDone, download is null ,return");
      }
      else if (this.owner.mgrState == MediaPlayerManager.PlayerMgrState.STATE_CGIED)
      {
        Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "OnAdDownloadDone, start prepared download, mIsPreparedDownload: " + this.owner.isPreparedDownload);
        if (!this.owner.isPreparedDownload)
        {
          // The flag is set before prepareDownload, so a repeated callback cannot prepare twice,
          // even if prepareDownload throws.
          this.owner.isPreparedDownload = true;
          this.owner.downloadFacade.prepareDownload(this.owner.playId);
          // Starts the main video early with true only when the config allows preload and
          // ChannelInfo reports support for this context.
          if ((MediaPlayerConfig.PlayerConfig.is_allow_preload_video) && (ChannelInfo.isPreloadSupported(this.owner.context))) {
            this.owner.startVideoAfterAd(true);
          }
        }
      }
    }
    catch (Exception e)
    {
      Logger.printException("MediaPlayerMgr", e);
    }
  }
  
  /**
   * Only sets the show flag on the report; the ad state stays as it was.
   */
  @Override
  public void onAdShown()
  {
    this.owner.playReport.setAdShowFlag(1);
  }
  
  /**
   * Has three outcomes. A direct skip records the skip flag and play time, ends the ad and starts
   * the video. Otherwise, with a listener, it records the play time and passes the click on along
   * with isWarnerVideo. With no listener, only a log line is written and the ad state is left as
   * it is.
   */
  @Override
  public void onAdSkipClick(int position, boolean isSkipDirect, boolean isWarnerVideo)
  {
    Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "OnClickSkip, isskipDirect: " + isSkipDirect + " isWarnerVideo: " + isWarnerVideo);
    try
    {
      if (isSkipDirect)
      {
        this.owner.playReport.setAdSkipFlag(1);
        this.owner.playReport.setAdPlayTime(position);
        if (this.owner.videoPreAdBase != null)
        {
          this.owner.videoPreAdBase.release();
          this.owner.videoPreAdBase = null;
        }
        this.owner.videoAdState = MediaPlayerManager.VideoAdState.AD_STATE_DONE;
        this.owner.startVideoAfterAd(false);
      }
      else if (this.owner.playerListener != null)
      {
        this.owner.playReport.setAdPlayTime(position);
        this.owner.playerListener.onAdSkipClick(this.owner, isWarnerVideo);
      }
      else
      {
        Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "OnClickSkip, skipClickListener is null, resume ad");
      }
    }
    catch (Exception e)
    {
      Logger.printException("MediaPlayerMgr", e);
    }
  }
  
  /**
   * eventType 11 sends info code 32 to the listener: 1 when value is 1, and 2 for any other value,
   * so value 0 gives 2. eventType 12 sets the ad event flag. Any other type does nothing.
   */
  @Override
  public void onAdSizeChanged(int eventType, int value)
  {
    if ((this.owner.playerListener != null) && (11 == eventType))
    {
      if (1 == value) {
        this.owner.playerListener.onInfo(this.owner, 32, Integer.valueOf(1));
      } else {
        this.owner.playerListener.onInfo(this.owner, 32, Integer.valueOf(2));
      }
    }
    if ((this.owner.playReport != null) && (12 == eventType)) {
      this.owner.playReport.setAdEventFlag(true);
    }
  }
  
  /**
   * Handles a return click in this order: it records the return flag and play time, lets the owner
   * process the click, then ends and releases the ad, stops the download session and the player,
   * and last notifies the listener.
   */
  @Override
  public void onAdSkipped(int position)
  {
    try
    {
      this.owner.playReport.setAdReturnFlag(1);
      this.owner.playReport.setAdPlayTime(position);
      this.owner.processAdReturnClick(position);
      Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "OnReturnClick ");
      this.owner.videoAdState = MediaPlayerManager.VideoAdState.AD_STATE_DONE;
      if (this.owner.videoPreAdBase != null)
      {
        this.owner.videoPreAdBase.release();
        this.owner.videoPreAdBase = null;
      }
      // A playId above 0 marks an active download session. After it is stopped, the download
      // listener is detached and playId is reset to -1, so this block runs at most once per
      // session.
      if ((this.owner.playId > 0) && (this.owner.downloadFacade != null))
      {
        Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "OnReturnClick FacadeFactory.getFacade(FacadeFactory.NONP2P).stopPlay(mPlayID=%d)", Integer.valueOf(this.owner.playId));
        this.owner.downloadFacade.stopPlay(this.owner.playId);
        this.owner.downloadFacade.setPlayListener((DownloadListener)null);
        this.owner.playId = -1;
      }
      // stopPlayer runs before onAdReturnClick, so the player is already stopped when the listener
      // hears of the return.
      this.owner.stopPlayer();
      if (this.owner.playerListener != null) {
        this.owner.playerListener.onAdReturnClick(this.owner);
      }
    }
    catch (Exception e)
    {
      Logger.printException("MediaPlayerMgr", e);
    }
  }
  
  /**
   * Posts AdStoppedRunnable; when eventHandler is null the event is dropped without a log.
   */
  @Override
  public void onAdStopped()
  {
    if (this.owner.eventHandler != null) {
      this.owner.eventHandler.post(new AdStoppedRunnable(this));
    }
  }
  
  /**
   * Forwards the capture id, size and bitmap to the listener after logging the size and the times
   * count.
   */
  @Override
  public void onCaptureSucceed(int captureId, long position, int width, int height, Bitmap bitmap, int times)
  {
    Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "ad onCaptureSucceed , width: " + width + " height: " + height + ", times: " + times);
    if (this.owner.playerListener != null) {
      this.owner.playerListener.onCaptureImageSucceed(this.owner, captureId, width, height, bitmap);
    }
  }
  
  /**
   * Treats the callback as ad completion. It sets end type 60 and reports AD_COMPLETE with
   * position as both play time and cost time. Then it releases the ad and starts the video, in the
   * same order as the other end paths.
   */
  @Override
  public void onCountdown(int position)
  {
    try
    {
      this.owner.playReport.setAdPlayTime(position);
      this.owner.playReport.setAdEndType(60);
      Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "OnAdCompletion ");
      this.owner.videoAdState = MediaPlayerManager.VideoAdState.AD_STATE_DONE;
      this.owner.adStepInfo.setStep(ReportStep.AD_COMPLETE);
      this.owner.adStepInfo.setPlayTime(position);
      this.owner.adStepInfo.setCostTime(position);
      this.owner.adStepInfo.setErrorCode(0);
      this.owner.playReport.reportAdStep(this.owner.context, this.owner.adStepInfo, MediaPlayerManager.sReportType);
      this.owner.playMonitor.markAdComplete(position);
      if (this.owner.videoPreAdBase != null)
      {
        this.owner.videoPreAdBase.release();
        this.owner.videoPreAdBase = null;
      }
      this.owner.startVideoAfterAd(false);
      return;
    }
    catch (Exception e)
    {
      Logger.printException("MediaPlayerMgr", e);
    }
  }
  
  /**
   * True in every manager state except STATE_RUNNING, so it turns false once the main video is
   * running.
   */
  @Override
  public boolean isAdReady()
  {
    Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "IsNeedPlayAd, state: " + this.owner.mgrState);
    return this.owner.mgrState != MediaPlayerManager.PlayerMgrState.STATE_RUNNING;
  }
  
  /**
   * Handles a failure to get ad info. It stores isVip, reports AD_INFO_ERROR with the time since
   * the request and the error code, and sends a type 7 play count that carries errorCode. Then it
   * marks the ad done and starts the video. Unlike the error handler, it does not release
   * videoPreAdBase here.
   */
  @Override
  public void onPlayStateChanged(int errorCode, boolean isVip)
  {
    Logger.log("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr", "OnGetAdError pre ad: , error: " + errorCode + ", isvip: " + isVip);
    try
    {
      this.owner.isVip = isVip;
      this.owner.adStepInfo.setStep(ReportStep.AD_INFO_ERROR);
      this.owner.adStepInfo.setCostTime((int)(System.currentTimeMillis() - this.owner.adRequestStartTime));
      this.owner.adStepInfo.setErrorCode(errorCode);
      this.owner.playReport.reportAdStep(this.owner.context, this.owner.adStepInfo, MediaPlayerManager.sReportType);
      Logger.log("MediaPlayerManager.java", 0, 10, "播放量上报", "获取广告信息结束上报播放量");
      this.owner.playReport.reportPlayCount(this.owner.context, null, errorCode, 7, this.owner.adInfoReportCount, this.owner.playReportFlag, MediaPlayerManager.sReportType, this.owner.reportUserInfo, this.owner.videoInfo.getExtraParamsMap());
      this.owner.adInfoReportCount = 1;
      this.owner.videoAdState = MediaPlayerManager.VideoAdState.AD_STATE_DONE;
      this.owner.startVideoAfterAd(false);
      return;
    }
    catch (Exception e)
    {
      Logger.printException("MediaPlayerMgr", e);
    }
  }
  
  /**
   * Handles the ad becoming prepared, and time is passed on to onAdPrepared. Without
   * videoPreAdBase it only logs. In both branches, a preload-mode ad skips the AD_PREPARED report
   * and the type 9 play count, whose cost is measured from adReceivedTime.
   */
  @Override
  public void onProgressUpdate(long time)
  {
    if (this.owner.videoPreAdBase == null)
    {
      Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "OnAdPrepared, mVideoPreAdBase is null , state: " + this.owner.mgrState);
      return;
    }
    Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "OnAdPrepared, mgrState: " + this.owner.mgrState);
    try
    {
      if (this.owner.mgrState == MediaPlayerManager.PlayerMgrState.STATE_RUNNING)
      {
        // the main video is already running, so the ad is dropped
        if (!this.owner.videoPreAdBase.isPreloadMode())
        {
          this.owner.adStepInfo.setStep(ReportStep.AD_PREPARED);
          this.owner.adStepInfo.setCostTime((int)(System.currentTimeMillis() - this.owner.adReceivedTime));
          this.owner.adStepInfo.setErrorCode(0);
          this.owner.playReport.reportAdStep(this.owner.context, this.owner.adStepInfo, MediaPlayerManager.sReportType);
          Logger.log("MediaPlayerManager.java", 0, 10, "播放量上报", "广告缓冲就绪上报播放量");
          this.owner.playReport.reportPlayCount(this.owner.context, null, 0, 9, this.owner.adPrepareReportCount, this.owner.playReportFlag, MediaPlayerManager.sReportType, this.owner.reportUserInfo, this.owner.videoInfo.getExtraParamsMap());
          this.owner.adPrepareReportCount = 1;
          this.owner.playMonitor.markAdPrepared();
        }
        // The ad is stopped before it is released. The state goes to done without a call to
        // startVideoAfterAd.
        this.owner.videoPreAdBase.stop();
        this.owner.videoPreAdBase.release();
        this.owner.videoPreAdBase = null;
        this.owner.videoAdState = MediaPlayerManager.VideoAdState.AD_STATE_DONE;
      }
      else
      {
        if (!this.owner.videoPreAdBase.isPreloadMode())
        {
          this.owner.adStepInfo.setStep(ReportStep.AD_PREPARED);
          this.owner.adStepInfo.setCostTime((int)(System.currentTimeMillis() - this.owner.adReceivedTime));
          this.owner.adStepInfo.setErrorCode(0);
          this.owner.playReport.reportAdStep(this.owner.context, this.owner.adStepInfo, MediaPlayerManager.sReportType);
          Logger.log("MediaPlayerManager.java", 0, 10, "播放量上报", "广告缓冲就绪上报播放量");
          this.owner.playReport.reportPlayCount(this.owner.context, null, 0, 9, this.owner.adPrepareReportCount, this.owner.playReportFlag, MediaPlayerManager.sReportType, this.owner.reportUserInfo, this.owner.videoInfo.getExtraParamsMap());
          this.owner.adPrepareReportCount = 1;
          this.owner.playMonitor.markAdPrepared();
          // Only this branch also marks the play report as prepared.
          this.owner.playReport.markAdPrepared();
        }
        this.owner.videoAdState = MediaPlayerManager.VideoAdState.AD_STATE_PREPARED;
        // The listener is told directly only when it asks for prepared notices and the ad is not
        // auto-play. Every other case, a missing listener included, posts AdPreparedRunnable
        // instead.
        if ((this.owner.playerListener != null) && (this.owner.playerListener.needNotifyAdPrepared()) && (!this.owner.videoPreAdBase.isAutoPlay()))
        {
          if (this.owner.playerListener != null) {
            this.owner.playerListener.onAdPrepared(this.owner, time);
          }
        }
        else {
          this.owner.eventHandler.post(new AdPreparedRunnable(this));
        }
      }
    }
    catch (Exception e)
    {
      Logger.printException("MediaPlayerMgr", e);
    }
  }
  
  /**
   * Logs the error and forwards the capture failure, with its id and error code, to the listener.
   */
  @Override
  public void onRealtimeProgress(int captureId, int errCode)
  {
    Logger.log("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr", "ad onCaptureFailed , errCode: " + errCode);
    if (this.owner.playerListener != null) {
      this.owner.playerListener.onCaptureImageFailed(this.owner, captureId, errCode);
    }
  }
}
