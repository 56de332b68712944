/*
 * Contract for a mid-roll video ad that the player loads with video and user info, attaches to a
 * view, and drives with start, pause, resume, stop and reset. The player reads its state through
 * the is-methods and the duration and remaining-time getters. Events flow back through the nested
 * MidAdListener, which covers loading, showing, pausing, resuming, skipping, countdown, progress,
 * ticker lists, full-screen changes and frame-capture results. getMidAdPosition declares
 * IllegalAccessException, so callers must catch or propagate it.
 */
package com.tencent.qqlive.mediaplayer.videoad;

import android.graphics.Bitmap;

import com.tencent.qqlive.mediaplayer.api.TVK_PlayerVideoInfo;
import com.tencent.qqlive.mediaplayer.api.TVK_UserInfo;
import com.tencent.qqlive.mediaplayer.view.IVideoViewBase;

import java.util.List;

public abstract interface MidAd
{
  public abstract void clearAd();
  
  public abstract void close();
  
  public abstract long getDuration();
  
  public abstract int getMidAdPosition(int paramInt1, int paramInt2)
    throws IllegalAccessException;
  
  public abstract long getRemainTime();
  
  public abstract void hideView();
  
  public abstract boolean isFinished();
  
  public abstract boolean isLoaded();
  
  public abstract boolean isPlaying();
  
  public abstract boolean isPresented();
  
  public abstract boolean isShowing();
  
  public abstract boolean isSkippable();
  
  /**
   * Unlike the pre-roll and post-roll loads, this one takes a leading int ahead of the video info,
   * the string and the user info.
   */
  public abstract void load(int paramInt, TVK_PlayerVideoInfo videoInfo, String paramString, TVK_UserInfo userInfo);
  
  public abstract void pause();
  
  public abstract void reset();
  
  public abstract void resume();
  
  public abstract void setFullScreen(boolean fullScreen);
  
  public abstract void setListener(MidAdListener listener);
  
  public abstract void setUserInfo(TVK_UserInfo userInfo);
  
  public abstract void setVideoView(IVideoViewBase videoView);
  
  public abstract void showView();
  
  public abstract void start();
  
  public abstract void stop();
  
  public abstract boolean switchMode(boolean paramBoolean);
  
  /**
   * Registered through setListener. Errors arrive through onAdErrorCode as an integer code
   * together with a position, and onTickerList delivers a list of strings with a long value.
   */
  public static abstract interface MidAdListener
  {
    public abstract void onAdClosed();
    
    public abstract void onAdErrorCode(int errorCode, int position);
    
    public abstract void onAdFinished();
    
    public abstract void onAdLoaded();
    
    public abstract void onAdPaused();
    
    public abstract void onAdResumed();
    
    public abstract void onAdShown();
    
    public abstract void onAdSkipped(int position);
    
    public abstract void onCaptureSucceed(int captureId, long position, int width, int height, Bitmap bitmap, int times);
    
    public abstract void onCountdown(int position);
    
    public abstract void onFullScreenChanged(int paramInt1, boolean paramBoolean1, boolean paramBoolean2);
    
    public abstract void onPlayStateChanged(int errorCode, boolean isVip);
    
    public abstract void onProgressUpdate(long paramLong1, long paramLong2);
    
    public abstract void onRealtimeProgress(int captureId, int errCode);
    
    public abstract void onSeek(long paramLong);
    
    public abstract void onTickerList(List<String> paramList, long paramLong);
  }
}
