package com.tencent.tgaapp.live.tgaPlayer;

import android.content.pm.ActivityInfo;
import com.tencent.g.xplayer.sdk.LiveSDKListener;

/**
 * The stream's aspect: a portrait stream in fullscreen turns the screen to portrait.
 */
class LiveStartCallback implements LiveSDKListener.OnVideoListener {
    final TGAPlayerLiveActivity activity;

    LiveStartCallback(TGAPlayerLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInfo(boolean isLand) {
        if (!isLand && activity.mCurrentVideoMode == TGAPlayerLiveActivity.VIDEO_MODE_FULLSCREEN) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}