/*
 * Rebuilds the manager's danmu overlay. It detaches and drops any old overlay, creates a new one
 * whose type depends on the kind of video view, adds it hidden and full size over the view, passes
 * on the login cookie, and restarts danmu play if the manager was starting it. Because it adds and
 * removes views, it has to run on the thread that owns the video view.
 */
package com.tencent.qqlive.mediaplayer.logic;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.qqlive.mediaplayer.danmu.api.DanmuFactory;
import com.tencent.qqlive.mediaplayer.display.TextureVideoViewAlt;
import com.tencent.qqlive.mediaplayer.display.VideoViewContainer;

class DanmuRebuilder
  implements Runnable
{
  final MediaPlayerManager manager;

  DanmuRebuilder(MediaPlayerManager paramMediaPlayerManager)
  {
    this.manager = paramMediaPlayerManager;
  }
  
  @Override
  public void run()
  {
    if (this.manager.mDanmu != null)
    {
      // The old view is removed only when a video view exists, and the cast requires that view to
      // be a FrameLayout.
      if (this.manager.mVideoView != null) {
        ((FrameLayout)this.manager.mVideoView).removeView(this.manager.mDanmu.getView());
      }
      this.manager.mDanmu = null;
    }
    // Type 2 is chosen for VideoViewContainer and TextureVideoViewAlt views; type 1 is chosen for
    // every other view, including a null one.
    if ((this.manager.mVideoView != null) && ((((this.manager.mVideoView instanceof VideoViewContainer)) || ((this.manager.mVideoView instanceof TextureVideoViewAlt)))))
    {
      this.manager.mDanmu = DanmuFactory.createDanmu(this.manager.mContext, 2);
    }
    else
    {
      this.manager.mDanmu = DanmuFactory.createDanmu(this.manager.mContext, 1);
    }
    // The overlay is attached only to a ViewGroup, with MATCH_PARENT (-1) in both dimensions, and
    // starts GONE so it stays hidden until something makes it visible.
    if ((this.manager.mDanmu != null) && (this.manager.mVideoView != null) && (this.manager.mDanmu != null) && ((this.manager.mVideoView instanceof ViewGroup)))
    {
      FrameLayout.LayoutParams localLayoutParams = new FrameLayout.LayoutParams(-1, -1);
      this.manager.mDanmu.getView().setVisibility(View.GONE);
      ((ViewGroup)this.manager.mVideoView).addView(this.manager.mDanmu.getView(), localLayoutParams);
    }
    if ((this.manager.mDanmu != null) && (!TextUtils.isEmpty(this.manager.mUserInfo.getLoginCookie()))) {
      this.manager.mDanmu.setLoginCookie(this.manager.mUserInfo.getLoginCookie());
    }
    // Restarting here means a rebuild during STATE_STARTING still ends with play started on the
    // new instance.
    if (this.manager.mDanmuState == MediaPlayerManager.danmuState.STATE_STARTING) {
      this.manager.startPlayDanmu();
    }
  }
}
