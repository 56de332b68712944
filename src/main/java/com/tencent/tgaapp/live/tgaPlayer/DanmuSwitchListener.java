/*
 * Flips the saved danmu setting, updates the controller's icon, then sets the danmu layer's
 * visibility.
 */
package com.tencent.tgaapp.live.tgaPlayer;

import android.view.View;
import com.tencent.tgaapp.live.uitl.LiveShareUitl;

class DanmuSwitchListener implements View.OnClickListener {
    final TGAPlayerLiveActivity activity;

    DanmuSwitchListener(TGAPlayerLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        boolean shown = !LiveShareUitl.isDanmuShown(activity);
        LiveShareUitl.setDanmuShown(activity, shown);
        activity.playerController.setDanumIcon(shown);
        // The layer shows only when the setting is on and the player is in fullscreen; in any
        // other case it goes GONE.
        activity.playerStateView.setDanmuVisible(shown && activity.mCurrentVideoMode == TGAPlayerLiveActivity.VIDEO_MODE_FULLSCREEN ? View.VISIBLE : View.GONE);
    }
}
