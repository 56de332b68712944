/*
 * Receives live program info results and passes both outcomes to the manager's event handler:
 * success as message 900006 and failure as 900007, each with the LiveProgInfo in obj. Before
 * sending, each callback notifies the player listener with code 34 and the current time. requestId
 * is never compared with a current id, so every result is sent on.
 */
package com.tencent.qqlive.mediaplayer.logic;

import android.os.Message;

import com.tencent.qqlive.mediaplayer.live.LivePlayer;
import com.tencent.qqlive.mediaplayer.live.LiveProgInfo;

class LiveProgInfoListener
    implements LivePlayer.LiveListener
{
    final MediaPlayerManager mediaPlayerManager;

    LiveProgInfoListener(MediaPlayerManager mediaPlayerManager)
    {
        this.mediaPlayerManager = mediaPlayerManager;
    }

    @Override
    public void onGetLiveInfoSucceed(int requestId, LiveProgInfo progInfo)
    {
        if (this.mediaPlayerManager.mPlayerListener != null)
            this.mediaPlayerManager.mPlayerListener.onInfo(this.mediaPlayerManager, 34, Long.valueOf(System.currentTimeMillis()));
        Message message = this.mediaPlayerManager.mEventHandler.obtainMessage(900006);
        message.obj = progInfo;
        this.mediaPlayerManager.mEventHandler.sendMessage(message);
    }

    @Override
    public void onGetLiveInfoFailed(int requestId, LiveProgInfo progInfo)
    {
        if (this.mediaPlayerManager.mPlayerListener != null)
            this.mediaPlayerManager.mPlayerListener.onInfo(this.mediaPlayerManager, 34, Long.valueOf(System.currentTimeMillis()));
        Message message = this.mediaPlayerManager.mEventHandler.obtainMessage(900007);
        message.obj = progInfo;
        this.mediaPlayerManager.mEventHandler.sendMessage(message);
    }
}
