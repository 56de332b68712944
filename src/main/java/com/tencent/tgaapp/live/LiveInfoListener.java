/*
 * Receives info codes from the player SDK and hands buffering start (code 1) or end (code 2) to
 * the UI thread with runOnUiThread. Other codes and obj are ignored.
 */
package com.tencent.tgaapp.live;

import com.tencent.g.xplayer.sdk.LiveSDKListener;

class  LiveInfoListener implements LiveSDKListener.OnInfoListener
{
    final LiveActivity activity;

    LiveInfoListener(LiveActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onInfo(int code, Object obj)
    {
        if (1 == code) {
            this.activity.runOnUiThread(new BufferStartRunnable(this));
        } else if (2 == code) {
            this.activity.runOnUiThread(new BufferEndRunnable(this));
        }
    }
}
