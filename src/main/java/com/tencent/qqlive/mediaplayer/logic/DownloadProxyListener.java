/*
 * Bridges callbacks from the httpproxy download proxy back into one MediaPlayerManager, reading
 * and writing that manager's fields directly and keeping no state of its own. Play-info results
 * and errors are first checked against the manager's current mPlayID, so callbacks for a request
 * that has since been replaced are dropped. Results that pass are sent as messages to the
 * manager's event handler, which processes them on its own thread. Query methods answer the proxy
 * with position, buffer length, player state and ad time, and return 0 when the player is absent.
 * Download-finish callbacks work through a queue that downloads pending ads one at a time before
 * starting the main video.
 */
package com.tencent.qqlive.mediaplayer.logic;

import android.os.Message;

import com.tencent.httpproxy.core.PlayInfoData;
import com.tencent.httpproxy.core.PlayListener;
import com.tencent.httpproxy.core.PlayerFactory;
import com.tencent.qqlive.mediaplayer.config.AppHolder;
import com.tencent.qqlive.mediaplayer.util.Logger;
import com.tencent.qqlive.mediaplayer.videoad.AdInfo;

class DownloadProxyListener
    implements PlayListener
{
    /**
     * The manager whose state every callback reads and changes; it is set once in the constructor
     * and never replaced.
     */
    final MediaPlayerManager mediaPlayerManager;

    DownloadProxyListener(MediaPlayerManager mediaPlayerManager)
    {
        this.mediaPlayerManager = mediaPlayerManager;
    }

    @Override
    public void onPlayError(int localPlayId)
    {
        Logger.log("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr", "onPlayError id:" + localPlayId);
    }

    @Override
    public void onPlayInfoData(int productionId, PlayInfoData cdnNodeInfo)
    {
        // Drops results whose id is not the current mPlayID, for example a callback for a download
        // started before mPlayID was reassigned by a later start call.
        if (productionId != this.mediaPlayerManager.mPlayID)
        {
            Logger.log("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr", "onPlayInfoData, id not equal error, returnID: " + productionId);
            return;
        }
        // The listener is notified with code 34 and the current wall-clock time before the state
        // check, so this happens even when no message is sent below.
        if (this.mediaPlayerManager.mPlayerListener != null)
            this.mediaPlayerManager.mPlayerListener.onInfo(this.mediaPlayerManager, 34, Long.valueOf(System.currentTimeMillis()));
        // Message 900004 is only sent while the manager is in some state other than STATE_RUNNING;
        // when running, the callback only logs.
        if (MediaPlayerManager.PlayerMgrState.STATE_RUNNING == this.mediaPlayerManager.mMgrState)
        {
            Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "onPlayInfoData, ");
            return;
        }
        // The id goes in arg1 and the info object in obj, so the handler acts on the result rather
        // than this callback thread.
        Message message = this.mediaPlayerManager.mEventHandler.obtainMessage(900004);
        message.arg1 = productionId;
        message.obj = cdnNodeInfo;
        this.mediaPlayerManager.mEventHandler.sendMessage(message);
    }

    @Override
    public void onPlayerMessage(String id, String name)
    {
    }

    @Override
    public void onPlayInfoError(int produceId, int dataType)
    {
        // Same id guard as onPlayInfoData, but there is no running-state check, so any error for
        // the current id is sent as 900005 with produceId in arg1 and dataType in arg2.
        if (produceId != this.mediaPlayerManager.mPlayID)
        {
            Logger.log("MediaPlayerManager.java", 0, 20, "MediaPlayerMgr", "onPlayInfoError() downloadMgr handle differ!! mPlayID=" + this.mediaPlayerManager.mPlayID + ", playId=" + produceId);
            return;
        }
        if (this.mediaPlayerManager.mPlayerListener != null)
            this.mediaPlayerManager.mPlayerListener.onInfo(this.mediaPlayerManager, 34, Long.valueOf(System.currentTimeMillis()));
        Message message = this.mediaPlayerManager.mEventHandler.obtainMessage(900005);
        message.arg1 = produceId;
        message.arg2 = dataType;
        this.mediaPlayerManager.mEventHandler.sendMessage(message);
    }

    @Override
    public long getCurrentPosition()
    {
        return this.mediaPlayerManager.getCurrentPostion();
    }

    @Override
    public long getPlayerBufferLength()
    {
        // With no video player yet, the proxy is told the buffer is 0 rather than getting an
        // exception.
        if (this.mediaPlayerManager.mVideoPlayer != null)
            return this.mediaPlayerManager.mVideoPlayer.getBufferLength();
        return 0L;
    }

    @Override
    public int getPlayerState()
    {
        // 0 is reported as the player state when there is no player.
        if (this.mediaPlayerManager.mVideoPlayer != null)
            return this.mediaPlayerManager.mVideoPlayer.getState();
        return 0;
    }

    @Override
    public long getAdvRemainTime()
    {
        long remainTime = 0L;
        // Remaining time is reported only for a pre-roll ad player that exists and is in
        // AD_STATE_PLAYING; preparing or finished ads report 0.
        if ((this.mediaPlayerManager.mPreAdPlayer != null) && (MediaPlayerManager.VideoAdState.AD_STATE_PLAYING == this.mediaPlayerManager.mAdState))
        {
            long adRemainTime = this.mediaPlayerManager.mPreAdPlayer.getRemainTime();
            remainTime = adRemainTime;
        }
        Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "getAdvRemainTime, remainTime: " + remainTime + ", mPreAdState: " + this.mediaPlayerManager.mAdState);
        return remainTime;
    }

    @Override
    public void onDownloadStatusUpdate(int duration, int ret)
    {
        // Download statistics reach the reporter only when one is set; otherwise they are
        // discarded.
        if (this.mediaPlayerManager.mDownloadReporter != null)
            this.mediaPlayerManager.mDownloadReporter.setDownloadStatus(duration, ret);
    }

    @Override
    public void onStreamDefinitionUpdate(int streamDefinition)
    {
        if (this.mediaPlayerManager.mDownloadReporter != null)
            this.mediaPlayerManager.mDownloadReporter.setStreamDefinition(streamDefinition);
    }

    @Override
    public void onDownloadDurationUpdate(int duration)
    {
        if (this.mediaPlayerManager.mDownloadReporter != null)
            this.mediaPlayerManager.mDownloadReporter.setDownloadDuration(duration);
    }

    @Override
    public void onCurrentVideoAllDownloadFinish(int playId)
    {
        Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "onCurrentVideoAllDownloadFinish, playId = " + playId);
        // AD_STATE_PLAYING in mAdDownloadState means ads are still being downloaded, so the queue
        // decides what to download next; in any other state the listener gets code 36 instead.
        if (MediaPlayerManager.VideoAdState.AD_STATE_PLAYING == this.mediaPlayerManager.mAdDownloadState)
        {
            Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "onCurrentVideoAllDownloadFinish, current ad download finished ");
            if ((this.mediaPlayerManager.mAdDownloadList != null) && (!this.mediaPlayerManager.mAdDownloadList.isEmpty()))
            {
                Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "onCurrentVideoAllDownloadFinish, continue to download ad");
                // Starts the head of mAdDownloadList by its vid and stores the new id in mPlayID,
                // so later callbacks for the previous download fail the id checks; the item is
                // removed only after startAdPlay returns, so if it throws the ad stays queued.
                this.mediaPlayerManager.mPlayID = PlayerFactory.getPlayer().startAdPlay(0, 3, 3, "", "", 0, false, AppHolder.getAppContext(), 0, 0, ((AdInfo.AdItem)this.mediaPlayerManager.mAdDownloadList.get(0)).getVid());
                this.mediaPlayerManager.mAdDownloadList.remove(0);
            }
            else
                try
                {
                    Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "onCurrentVideoAllDownloadFinish, no ad to download, start download video");
                    // With the queue empty, the ad download state is reset to NONE before the main
                    // video starts, so the next finish callback takes the fetch-next-video path
                    // instead of coming back here.
                    this.mediaPlayerManager.mAdDownloadState = MediaPlayerManager.VideoAdState.AD_STATE_NONE;
                    // mPlayID becomes the id of the main video download, built from mVideoInfo,
                    // mDefinition and mUserInfo; a null mVideoInfo or mUserInfo raises an
                    // exception that the catch below turns into an error report.
                    this.mediaPlayerManager.mPlayID = this.mediaPlayerManager.mDownloadProxy.startPlay(3, this.mediaPlayerManager.mVideoInfo.getCid(), this.mediaPlayerManager.mVideoInfo.getVid(), this.mediaPlayerManager.mDefinition, this.mediaPlayerManager.mVideoInfo.isNeedCharge(), this.mediaPlayerManager.mVideoInfo.isDrm(), this.mediaPlayerManager.mUserInfo.getUpc(), 0, this.mediaPlayerManager.mVideoInfo.getExtraParamsMap());
                }
                catch (Exception exception)
                {
                    Logger.log("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr", "dealVideoRequest, download start failed, " + exception.toString());
                    // Failure is reported through notifyError with codes 123 and 105 and the start
                    // position cast to int.
                    this.mediaPlayerManager.notifyError(123, 105, 0, (int)this.mediaPlayerManager.mStartPosition, "", null);
                }
            // Returning here means a finish that happens while ads are downloading never also
            // sends the fetch-next-video notice.
            return;
        }
        Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "onCurrentVideoAllDownloadFinish, fetch next video");
        if (this.mediaPlayerManager.mPlayerListener != null)
            this.mediaPlayerManager.mPlayerListener.onInfo(this.mediaPlayerManager, 36, null);
    }

    @Override
    public void onLoopVideoStartPlay(String command)
    {
        Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "onLoopVideoStartPlay");
        if (this.mediaPlayerManager.mPlayerListener != null)
            this.mediaPlayerManager.mPlayerListener.onInfo(this.mediaPlayerManager, 38, command);
    }

    @Override
    public void onLoopAdvStartPlay(String cmd)
    {
        Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "onLoopAdvStartPlay");
        // The listener receives mLoopAdvTime boxed as a Long, not the cmd string.
        if (this.mediaPlayerManager.mPlayerListener != null)
            this.mediaPlayerManager.mPlayerListener.onInfo(this.mediaPlayerManager, 37, Long.valueOf(this.mediaPlayerManager.mLoopAdvTime));
    }

    @Override
    public void onLoopPlayRequestError(String errorMsg)
    {
        Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "onLoopPlayRequestError");
        // Recovery only runs while the manager is running and the current video info has play type
        // 8; every other case returns after at most a log line.
        if (this.mediaPlayerManager.mMgrState != MediaPlayerManager.PlayerMgrState.STATE_RUNNING)
        {
            Logger.log("MediaPlayerManager.java", 0, 20, "MediaPlayerMgr", "onLoopPlayRequestError, state error: " + this.mediaPlayerManager.mMgrState);
            return;
        }
        if ((this.mediaPlayerManager.mPlayerVideoInfo == null) || (8 != this.mediaPlayerManager.mPlayerVideoInfo.getPlayType()))
            return;
        // switch between the two loop play flags before reopening
        if (1 == this.mediaPlayerManager.mLoopPlayFlag)
            this.mediaPlayerManager.mLoopPlayFlag = 2;
        else if (2 == this.mediaPlayerManager.mLoopPlayFlag)
            this.mediaPlayerManager.mLoopPlayFlag = 1;
        // A flag that is neither 1 nor 2 is passed to openLoopPlay unchanged.
        try
        {
            // The current player is stopped before the loop is reopened at offset 0; any
            // exception, including one from a null mVideoPlayer, is only logged.
            this.mediaPlayerManager.mVideoPlayer.stop();
            this.mediaPlayerManager.openLoopPlay(this.mediaPlayerManager.mLoopPlayFlag, 0);
        }
        catch (Exception exception)
        {
            Logger.log("MediaPlayerManager.java", 0, 20, "MediaPlayerMgr", "onLoopPlayRequestError, exception:" + exception.toString());
        }
    }
}
