/*
 * Reacts to an error from the live SDK player by toasting a playback-failure message and resetting
 * the play button's icon.
 */
package com.tencent.tgaapp.live.tgaPlayer;

import android.widget.Toast;
import com.tencent.g.xplayer.sdk.LiveSDKListener;
import com.tencent.tgaapp.R;

class LiveErrorCallback implements LiveSDKListener.OnErrorListener {
    final TGAPlayerLiveActivity activity;

    LiveErrorCallback(TGAPlayerLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void error(int errorCode) {
        Toast.makeText(activity, "播放异常", Toast.LENGTH_SHORT).show();
        // This is the same icon the pause branch of PlayButtonClickListener sets, so the button
        // shows the paused state.
        activity.playerController.pauseButton.setImageResource(R.drawable.control_icon_pause_s);
    }
}
