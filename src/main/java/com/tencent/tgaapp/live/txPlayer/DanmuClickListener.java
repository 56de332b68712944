/*
 * Flips the stored danmu preference and sets the controller's icon to the new value. The danmu
 * layer is shown only when it is on and the player is fullscreen.
 */
package com.tencent.tgaapp.live.txPlayer;

import android.view.View;
import com.tencent.tgaapp.live.uitl.LiveShareUitl;

class DanmuClickListener implements View.OnClickListener {
    final TxPlayerLiveActivity activity;

    DanmuClickListener(TxPlayerLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        boolean shown = !LiveShareUitl.isDanmuShown(activity);
        LiveShareUitl.setDanmuShown(activity, shown);
        activity.playerController.setDanumIcon(shown);
        // Windowed mode hides the layer even when danmu is enabled.
        activity.playerStateView.setDanmuVisible(shown && activity.mCurrentVideoMode == TxPlayerLiveActivity.VIDEO_MODE_FULLSCREEN ? View.VISIBLE : View.GONE);
    }
}
