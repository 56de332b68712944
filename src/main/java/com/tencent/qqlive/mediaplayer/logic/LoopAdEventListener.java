/*
 * Handles the loop ad's reply. A list of ad urls starts playback of the first url through the
 * proxy player and keeps the rest in mAdPlayUrlList, while an error falls back to loading the main
 * video through the download proxy. Both callbacks act only while the state is CGIING, so a reply
 * that comes after LoopAdTimeoutTask has set NONE is dropped.
 */
package com.tencent.qqlive.mediaplayer.logic;

import com.tencent.httpproxy.core.PlayerFactory;
import com.tencent.qqlive.mediaplayer.config.AppHolder;
import com.tencent.qqlive.mediaplayer.utils.Logger;
import com.tencent.qqlive.mediaplayer.videoad.AdUrlInfo;

import java.util.List;

class LoopAdEventListener
  implements com.tencent.qqlive.mediaplayer.videoad.LoopAd.Listener
{
  final MediaPlayerManager manager;

  LoopAdEventListener(MediaPlayerManager paramMediaPlayerManager)
  {
    this.manager = paramMediaPlayerManager;
  }
  
  @Override
  public void onReceivedAd(List<AdUrlInfo.Item> paramList, long paramLong)
  {
    Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "loop ad, onReceivedAd mLoopAdState:" + String.valueOf(this.manager.mLoopAdState));
    if (MediaPlayerManager.VideoAdState.AD_STATE_CGIING == this.manager.mLoopAdState) {
      // A null or empty list sets NONE without starting anything; unlike onGetAdError, it does not
      // start the main video here.
      if ((paramList == null) || (paramList.isEmpty()))
      {
        Logger.log("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr", "loop ad, adPlayUrlList is empty");
        this.manager.mLoopAdState = MediaPlayerManager.VideoAdState.AD_STATE_NONE;
      }
      else
      {
        this.manager.mLoopAdState = MediaPlayerManager.VideoAdState.AD_STATE_PLAYING;
        // The caller's list is stored by reference, so the remove below also changes the list
        // passed in; with three items, the first url plays and two remain.
        this.manager.mAdPlayUrlList = paramList;
        Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "loop ad, StartPlayByUrl:" + ((AdUrlInfo.Item)this.manager.mAdPlayUrlList.get(0)).getUrl());
        this.manager.mPlayId = PlayerFactory.getPlayer().startPlayByUrl(0, 3, 3, "", "", 0, false, AppHolder.getContext(), 0, 0, ((AdUrlInfo.Item)this.manager.mAdPlayUrlList.get(0)).getUrl());
        this.manager.mAdPlayUrlList.remove(0);
        // paramLong is kept as the loop ad duration.
        this.manager.mLoopAdDuration = paramLong;
      }
    }
  }
  
  @Override
  public void onGetAdError(int paramInt, boolean paramBoolean)
  {
    Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "onGetAdError(), loop ad, onGetAdError, mLoopAdState = " + String.valueOf(this.manager.mLoopAdState));
    if (MediaPlayerManager.VideoAdState.AD_STATE_CGIING == this.manager.mLoopAdState)
    {
      // DONE is set before the video starts, so a repeated error callback no longer matches CGIING
      // and cannot start playback a second time.
      this.manager.mLoopAdState = MediaPlayerManager.VideoAdState.AD_STATE_DONE;
      try
      {
        Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "onGetAdError(), startOnlineOrOfflinePlay, vid = " + this.manager.mVideoInfo.getVid());
        // Same download call as LoopAdTimeoutTask: cid, vid, charge and DRM flags and extra params
        // come from mVideoInfo, the definition from mDefinition and upc from mUserInfo.
        this.manager.mPlayId = this.manager.mDownloadProxy.startOnlineOrOfflinePlay(3, this.manager.mVideoInfo.getCid(), this.manager.mVideoInfo.getVid(), this.manager.mDefinition, this.manager.mVideoInfo.isNeedCharge(), this.manager.mVideoInfo.isDrm(), this.manager.mUserInfo.getUpc(), 0, this.manager.mVideoInfo.getExtraParamsMap());
        return;
      }
      catch (Exception localException)
      {
        Logger.log("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr", "dealVideoRequest, download start failed, " + localException.toString());
        // A failed download start goes to handleError with codes 123 and 100 and the start
        // position cut to an int.
        this.manager.handleError(123, 100, 0, (int)this.manager.mStartPosition, "", null);
      }
    }
  }
}
