/*
 * Reacts to events from the manager's ivb ad. It tracks the ad in mIvbAdState, drops from
 * mAdPointList the point whose id matches mCurrentAdPoint, and releases the ad when it ends or
 * fails. It also pauses or restarts the main player when a landing view opens or closes, or when a
 * pause or resume ad is applied.
 */
package com.tencent.qqlive.mediaplayer.logic;

import com.tencent.qqlive.mediaplayer.utils.Logger;
import com.tencent.qqlive.mediaplayer.videoad.AdPoint;

import java.util.Iterator;

class IvbAdEventListener
  implements com.tencent.qqlive.mediaplayer.videoad.IvbAd.Listener
{
  final MediaPlayerManager manager;

  IvbAdEventListener(MediaPlayerManager paramMediaPlayerManager)
  {
    this.manager = paramMediaPlayerManager;
  }
  
  @Override
  public void onAdStart()
  {
    this.manager.mIvbAdState = MediaPlayerManager.VideoAdState.AD_STATE_PLAYING;
    if (this.manager.mAdPointList != null)
    {
      // Only the first point with a matching id is removed, and the method returns at once so the
      // iterator is never advanced over the modified list; with fail-fast list iterators that
      // would throw ConcurrentModificationException. If mCurrentAdPoint is null, nothing is
      // removed.
      Iterator localIterator = this.manager.mAdPointList.iterator();
      while (localIterator.hasNext())
      {
        AdPoint localAdPoint = (AdPoint)localIterator.next();
        if ((this.manager.mCurrentAdPoint != null) && (localAdPoint.id == this.manager.mCurrentAdPoint.id))
        {
          this.manager.mAdPointList.remove(localAdPoint);
          return;
        }
      }
    }
  }
  
  @Override
  public void onAdError(int paramInt, boolean paramBoolean)
  {
    // Error and finish both end in DONE and release the ad, so a later ivb ad has to be created
    // anew; the error code and flag do not change the outcome.
    this.manager.mIvbAdState = MediaPlayerManager.VideoAdState.AD_STATE_DONE;
    if (this.manager.mIvbAd != null)
    {
      this.manager.mIvbAd.release();
      this.manager.mIvbAd = null;
    }
  }
  
  @Override
  public void onAdFinish()
  {
    this.manager.mIvbAdState = MediaPlayerManager.VideoAdState.AD_STATE_DONE;
    if (this.manager.mIvbAd != null)
    {
      this.manager.mIvbAd.release();
      this.manager.mIvbAd = null;
    }
  }
  
  @Override
  public void onLandingViewClosed()
  {
    Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "ivb onLandingViewClosed ");
    if (this.manager.mPlayer != null) {
      // Any exception from start is swallowed, so closing the landing view never fails because of
      // the player.
      try
      {
        this.manager.mPlayer.start();
        return;
      }
      catch (Exception localException) {}
    }
  }
  
  @Override
  public void onLandingViewWillPresent()
  {
    Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "ivb onLandingViewWillPresent ");
    if (this.manager.mPlayer != null) {
      try
      {
        // Pausing here and starting again in onLandingViewClosed keeps the video from running
        // behind the landing view.
        this.manager.mPlayer.pause();
        return;
      }
      catch (Exception localException) {}
    }
  }
  
  @Override
  public void onPauseAdApplied()
  {
    Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "ivb onPauseAdApplied ");
    if (this.manager.mPlayer != null) {
      try
      {
        // onPauseAdApplied and onResumeAdApplied mirror the landing view pair: pause, then start,
        // each skipped when there is no player and silent on exceptions.
        this.manager.mPlayer.pause();
        return;
      }
      catch (Exception localException) {}
    }
  }
  
  @Override
  public void onResumeAdApplied()
  {
    Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "ivb onResumeAdApplied ");
    if (this.manager.mPlayer != null) {
      try
      {
        this.manager.mPlayer.start();
        return;
      }
      catch (Exception localException) {}
    }
  }
}
