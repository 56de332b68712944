/*
 * Send button in the player controller: text that is not blank goes to sendMessage and the input
 * is cleared. Null or blank text leaves the input untouched.
 */
package com.tencent.tgaapp.live.txPlayer;

import android.view.View;

class SendMsgClickListener implements View.OnClickListener {
    final TxPlayerLiveActivity activity;

    SendMsgClickListener(TxPlayerLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String text = activity.playerController.getEditTextText();
        if (text != null && text.trim().length() > 0) {
            activity.sendMessage(text);
            activity.playerController.setEditTextText("");
        }
    }
}
