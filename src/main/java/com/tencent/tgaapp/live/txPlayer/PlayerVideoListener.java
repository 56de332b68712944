/*
 * Reacts to the player's video info. A video that is not landscape while the screen is fullscreen
 * forces portrait orientation; a landscape video changes nothing.
 */
package com.tencent.tgaapp.live.txPlayer;

import android.content.pm.ActivityInfo;
import com.tencent.g.xplayer.sdk.LiveSDKListener;

class PlayerVideoListener implements LiveSDKListener.OnVideoListener {
    final TxPlayerLiveActivity activity;

    PlayerVideoListener(TxPlayerLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInfo(boolean isLand) {
        if (!isLand && activity.mCurrentVideoMode == TxPlayerLiveActivity.VIDEO_MODE_FULLSCREEN) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
