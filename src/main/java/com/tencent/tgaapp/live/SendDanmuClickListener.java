/*
 * Opens the danmu input screen when the login state is 1, and otherwise launches the login screen.
 */
package com.tencent.tgaapp.live;

import android.view.View;

import com.tencent.tgaapp.launch.LoginActivity;
import com.tencent.tgaapp.netWorkUitl.QQUserInfo;

class  SendDanmuClickListener implements View.OnClickListener
{
    final LiveActivity activity;

    SendDanmuClickListener(LiveActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        int loginType = QQUserInfo.getInstance().loginState;
        if (loginType == 1)
        {
            int type = 1;
            if (!this.activity.player.mIsLand) {
                type = 2;
            }
            // Queued messages with what 0 are removed; UiHandler would turn them into reqHello
            // calls. The input gets type 1 when player.mIsLand is true, else 2, plus the
            // controller's current text.
            activity.uiHandler.removeMessages(0);
            activity.playerController.setVisibility(View.GONE);
            SendVideoDanmuActivity.luanch(activity, type, this.activity.playerController.getEditTextText());
        }
        else
        {
            LoginActivity.launch(this.activity);
        }
    }
}
