/*
 * Receives player SDK errors and posts PlayErrorRunnable to the UI thread. errorCode is ignored,
 * so every error gets the same toast.
 */
package com.tencent.tgaapp.live;

import com.tencent.g.xplayer.sdk.LiveSDKListener;

class  PlayerErrorListener implements LiveSDKListener.OnErrorListener
{
    final LiveActivity activity;

    PlayerErrorListener(LiveActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void error(int errorCode)
    {
        this.activity.runOnUiThread(new PlayErrorRunnable(this));
    }
}
