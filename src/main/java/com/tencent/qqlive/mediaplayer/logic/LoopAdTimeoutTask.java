/*
 * When run while the loop ad is still CGIING or never began (NONE), it gives up on the ad and
 * starts the main video through the download proxy. If the ad is playing or done, it does nothing.
 */
package com.tencent.qqlive.mediaplayer.logic;

import com.tencent.qqlive.mediaplayer.utils.Logger;

class LoopAdTimeoutTask
  implements Runnable
{
  final MediaPlayerManager manager;

  LoopAdTimeoutTask(MediaPlayerManager paramMediaPlayerManager)
  {
    this.manager = paramMediaPlayerManager;
  }
  
  @Override
  public void run()
  {
    if ((MediaPlayerManager.VideoAdState.AD_STATE_CGIING == this.manager.mLoopAdState) || (MediaPlayerManager.VideoAdState.AD_STATE_NONE == this.manager.mLoopAdState)) {
      try
      {
        // NONE is set before the call, so a late onReceivedAd or onGetAdError finds a state other
        // than CGIING and drops the reply, and the main video is not started twice.
        this.manager.mLoopAdState = MediaPlayerManager.VideoAdState.AD_STATE_NONE;
        this.manager.mPlayId = this.manager.mDownloadProxy.startOnlineOrOfflinePlay(3, this.manager.mVideoInfo.getCid(), this.manager.mVideoInfo.getVid(), this.manager.mDefinition, this.manager.mVideoInfo.isNeedCharge(), this.manager.mVideoInfo.isDrm(), this.manager.mUserInfo.getUpc(), 0, this.manager.mVideoInfo.getExtraParamsMap());
        return;
      }
      catch (Exception localException)
      {
        Logger.log("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr", "dealVideoRequest, download start failed, " + localException.toString());
        // A failed download start is reported the same way as in LoopAdEventListener.onGetAdError.
        this.manager.handleError(123, 100, 0, (int)this.manager.mStartPosition, "", null);
      }
    }
  }
}
