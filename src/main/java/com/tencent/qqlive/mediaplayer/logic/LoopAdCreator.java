/*
 * Creates the loop ad over the manager's video view and starts loading it, with mLoopAdState set
 * to CGIING while the request runs and the result going to the manager's mLoopAdListener. Without
 * a view, or when the factory returns no ad, the state falls back to NONE and nothing loads.
 */
package com.tencent.qqlive.mediaplayer.logic;

import com.tencent.qqlive.mediaplayer.utils.Logger;
import com.tencent.qqlive.mediaplayer.videoad.AdFactory;

class LoopAdCreator
  implements Runnable
{
  final MediaPlayerManager manager;

  LoopAdCreator(MediaPlayerManager paramMediaPlayerManager)
  {
    this.manager = paramMediaPlayerManager;
  }
  
  @Override
  public void run()
  {
    if (this.manager.mVideoView == null)
    {
      this.manager.mLoopAdState = MediaPlayerManager.VideoAdState.AD_STATE_NONE;
      Logger.log("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr", "loop ad, view is null:");
      return;
    }
    Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "start create loop ad");
    this.manager.mLoopAd = AdFactory.createLoopAd(this.manager.mContext, this.manager.mVideoView, this.manager.mAdConfig);
    if (this.manager.mLoopAd != null)
    {
      // User info is refreshed from the listener just before loading, so the request carries the
      // current user.
      if (this.manager.mUserInfoListener != null) {
        this.manager.mUserInfo = this.manager.mUserInfoListener.onGetUserInfo(this.manager);
      }
      // The state is set before loadAd, so a listener callback fired during loadAd already sees
      // CGIING and is acted on.
      this.manager.mLoopAdState = MediaPlayerManager.VideoAdState.AD_STATE_CGIING;
      this.manager.mLoopAd.setAdListener(this.manager.mLoopAdListener);
      this.manager.mLoopAd.loadAd(this.manager.mVideoInfo, this.manager.mDefinition, this.manager.mUserInfo);
      return;
    }
    this.manager.mLoopAdState = MediaPlayerManager.VideoAdState.AD_STATE_NONE;
  }
}
