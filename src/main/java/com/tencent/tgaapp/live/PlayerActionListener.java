package com.tencent.tgaapp.live;

import com.tencent.g.xplayer.sdk.LiveSDKListener;

class PlayerActionListener implements LiveSDKListener.OnActionListener
{
    final LiveActivity activity;

    PlayerActionListener(LiveActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Icon changes are posted with runOnUiThread, not made in the callback. id is unused.
     */
    @Override
    public void onPlayerStart(int id)
    {
        this.activity.runOnUiThread(new PlayRunnable(this));
    }

    @Override
    public void onPlayerStop(int id)
    {
        this.activity.runOnUiThread(new PauseRunnable(this));
    }
}
