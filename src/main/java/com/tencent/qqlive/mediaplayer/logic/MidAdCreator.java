/*
 * Creates the mid-roll ad over the video view and loads it for the ad point in mMidAdPoint.
 * mMidAdState is CGIING during the load and goes back to NONE when there is no view or the factory
 * returns no ad.
 */
package com.tencent.qqlive.mediaplayer.logic;

import com.tencent.qqlive.mediaplayer.utils.Logger;
import com.tencent.qqlive.mediaplayer.videoad.AdFactory;

class MidAdCreator
  implements Runnable
{
  final MediaPlayerManager manager;

  MidAdCreator(MediaPlayerManager paramMediaPlayerManager)
  {
    this.manager = paramMediaPlayerManager;
  }
  
  @Override
  public void run()
  {
    if (this.manager.mVideoView == null)
    {
      Logger.log("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr", "mid ad, view is null:");
      this.manager.mMidAdState = MediaPlayerManager.VideoAdState.AD_STATE_NONE;
      return;
    }
    Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "start create mid ad");
    this.manager.mMidAd = AdFactory.createMidAd(this.manager.mContext, this.manager.mVideoView, this.manager.mAdConfig);
    if (this.manager.mMidAd != null)
    {
      if (this.manager.mUserInfoListener != null) {
        this.manager.mUserInfo = this.manager.mUserInfoListener.onGetUserInfo(this.manager);
      }
      // The listener and state are set before loadAd, so results reported during the call reach
      // mMidAdListener with the state already CGIING.
      this.manager.mMidAd.setAdListener(this.manager.mMidAdListener);
      this.manager.mMidAdState = MediaPlayerManager.VideoAdState.AD_STATE_CGIING;
      // mMidAdPoint must be non-null here. The request uses mPlayerVideoInfo, whereas the loop ad
      // uses mVideoInfo.
      this.manager.mMidAd.loadAd(this.manager.mMidAdPoint.id, this.manager.mPlayerVideoInfo, this.manager.mDefinition, this.manager.mUserInfo);
      return;
    }
    this.manager.mMidAdState = MediaPlayerManager.VideoAdState.AD_STATE_NONE;
  }
}
