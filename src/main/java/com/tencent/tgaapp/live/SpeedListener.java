/*
 * Forwards player speed reports only while the SDK state is 2 and playerStateView exists and is
 * VISIBLE; otherwise the value is dropped. The update runs on the UI thread.
 */
package com.tencent.tgaapp.live;

import android.view.View;

import com.tencent.g.xplayer.sdk.LivSDKState;
import com.tencent.g.xplayer.sdk.LiveSDKListener;

class SpeedListener implements LiveSDKListener.OnSpeeDListener
{
    final LiveActivity activity;

    SpeedListener(LiveActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSpeed(int speed)
    {
        if ((LivSDKState.getState() == 2) && (activity.playerStateView != null) && (activity.playerStateView.getVisibility() == View.VISIBLE)) {
            activity.runOnUiThread(new SpeedUpdateRunnable(this, speed));
        }
    }
}
