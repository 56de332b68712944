/*
 * Runs on the UI thread when the player reports that buffering has started. It shows the loading
 * view, asks for the stream again when the SDK state is 2, and records startTime for
 * BufferEndRunnable's report.
 */
package com.tencent.tgaapp.live;

import android.util.Log;

import com.tencent.g.xplayer.sdk.LivSDKState;

class  BufferStartRunnable implements Runnable
{
    final LiveInfoListener listener;

    BufferStartRunnable(LiveInfoListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void run()
    {
        Log.e("LiveActivity", "开始缓冲..............");
        this.listener.activity.playerStateView.showLoading();
        if (LivSDKState.getState() == 2) {
            this.listener.activity.reqStreamUrl();
        }
        this.listener.activity.startTime = System.currentTimeMillis();
    }
}
