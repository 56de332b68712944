/*
 * Toggles live playback through the shared LivSDKState value. State 2 becomes 3 and stops the
 * player; state 3 becomes 2 and re-requests the live detail. The button icon changes to match.
 */
package com.tencent.tgaapp.live;

import android.view.View;

import com.tencent.g.xplayer.sdk.LivSDKState;
import com.tencent.tgaapp.R;

class PlayPauseClickListener implements View.OnClickListener
{
    final LiveActivity activity;

    PlayPauseClickListener(LiveActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        if (LivSDKState.getState() == 2)
        {
            LivSDKState.setState(3);
            this.activity.player.onStop();
            this.activity.playerController.pauseButton.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.control_icon_pause_s));
        }
        else if ((LivSDKState.getState() == 3) && (!this.activity.playerStateView.isRecommendShown()))
        {
            LivSDKState.setState(2);
            this.activity.reqLiveDetail();
            this.activity.playerController.pauseButton.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.control_icon_pause_live));
        }
    }
}
