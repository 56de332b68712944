/*
 * Reacts to the video view's surface lifecycle on behalf of one MediaPlayerManager. On creation
 * and on destruction it first tells mSurfaceObserver, then passes the rest of the work to the
 * manager's event handler as posted runnables. Creation and change also rebind the video player's
 * display directly when the set_display_mul_times config flag is on. Change and destruction do
 * nothing further while the manager is idle or in STATE_STOPPED_CAN_CONTINUE.
 */
package com.tencent.qqlive.mediaplayer.logic;

import android.view.SurfaceHolder;

import com.tencent.qqlive.mediaplayer.config.MediaPlayerConfig;
import com.tencent.qqlive.mediaplayer.util.Logger;
import com.tencent.qqlive.mediaplayer.view.IVideoViewBase;

class VideoViewSurfaceCallback implements IVideoViewBase.IVideoViewCallBack
{
    final MediaPlayerManager mediaPlayerManager;

    VideoViewSurfaceCallback(MediaPlayerManager mediaPlayerManager)
    {
        this.mediaPlayerManager = mediaPlayerManager;
    }

    @Override
    public void onSurfaceCreated(SurfaceHolder holder)
    {
        Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "onSurfaceCreated, mMgrState:" + this.mediaPlayerManager.mMgrState + ", mAdState:" + this.mediaPlayerManager.mAdState + ", MidAdState: " + this.mediaPlayerManager.mMidAdState + ", mPostrollAdState:" + this.mediaPlayerManager.mPostrollAdState);
        if (this.mediaPlayerManager.mSurfaceObserver != null)
            this.mediaPlayerManager.mSurfaceObserver.onSurfaceCreated();
        // The display is rebound here only when the manager is running and the config flag is set;
        // otherwise this callback makes no setDisplay call.
        if ((holder != null) && (this.mediaPlayerManager.mVideoPlayer != null) && (this.mediaPlayerManager.mMgrState == MediaPlayerManager.PlayerMgrState.STATE_RUNNING) && (MediaPlayerConfig.PlayerConfig.set_display_mul_times))
            this.mediaPlayerManager.mVideoPlayer.setDisplay(holder);
        // The remaining creation work runs later on the handler's thread through
        // MediaPlayerManager$30$1, and is skipped if there is no handler.
        if (this.mediaPlayerManager.mEventHandler != null)
            this.mediaPlayerManager.mEventHandler.post(new MediaPlayerManager$30$1(this));
    }

    @Override
    public void onSurfaceChanged(SurfaceHolder holder)
    {
        // Idle and stopped-can-continue managers return before the player is touched.
        if ((this.mediaPlayerManager.mMgrState == MediaPlayerManager.PlayerMgrState.STATE_IDLE) || (this.mediaPlayerManager.mMgrState == MediaPlayerManager.PlayerMgrState.STATE_STOPPED_CAN_CONTINUE))
        {
            Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "onSurfaceChanged, return,state error: " + this.mediaPlayerManager.mMgrState);
            return;
        }
        if ((holder != null) && (this.mediaPlayerManager.mVideoPlayer != null) && (MediaPlayerConfig.PlayerConfig.set_display_mul_times))
        {
            // Unlike onSurfaceCreated, this does not require STATE_RUNNING, and a failing
            // setDisplay is logged instead of passed up to the view.
            try
            {
                this.mediaPlayerManager.mVideoPlayer.setDisplay(holder);
            }
            catch (Exception exception)
            {
                Logger.logException("MediaPlayerMgr", exception);
            }
        }
    }

    @Override
    public void onSurfaceDestory(SurfaceHolder holder)
    {
        // The observer hears of destruction before the state check, so it is told even when the
        // manager is idle.
        if (this.mediaPlayerManager.mSurfaceObserver != null)
            this.mediaPlayerManager.mSurfaceObserver.onSurfaceDestroyed();
        if ((MediaPlayerManager.PlayerMgrState.STATE_IDLE == this.mediaPlayerManager.mMgrState) || (this.mediaPlayerManager.mMgrState == MediaPlayerManager.PlayerMgrState.STATE_STOPPED_CAN_CONTINUE))
        {
            Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "OnSurfaceDestory, return,state error: " + this.mediaPlayerManager.mMgrState);
            return;
        }
        Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "OnSurfaceDestory, State: " + this.mediaPlayerManager.mMgrState + ", mAdState: " + this.mediaPlayerManager.mAdState + ", midAdState: " + this.mediaPlayerManager.mMidAdState + ", postrollAdState: " + this.mediaPlayerManager.mPostrollAdState);
        // Further handling of the destroyed surface is posted as MediaPlayerManager$30$2 instead
        // of running inside this callback.
        if (this.mediaPlayerManager.mEventHandler != null)
            this.mediaPlayerManager.mEventHandler.post(new MediaPlayerManager$30$2(this));
    }
}
