/*
 * On each video callback, whatever hasVideo is, portrait orientation is forced when player.mIsLand
 * is false and the video mode is 2; otherwise nothing changes.
 */
package com.tencent.tgaapp.live;

import android.content.pm.ActivityInfo;

import com.tencent.g.xplayer.sdk.LiveSDKListener;

class  VideoSizeListener implements LiveSDKListener.OnVideoListener
{
    final LiveActivity activity;

    VideoSizeListener(LiveActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onInfo(boolean hasVideo)
    {
        if ((!this.activity.player.mIsLand) && (this.activity.mCurrentVideoMode == 2)) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
