/*
 * Sends the fullscreen chat text through the activity and then empties the text box.
 */
package com.tencent.tgaapp.live.tgaPlayer;

import android.view.View;

/**
 * The fullscreen send button: the controller's text is sent.
 */
class SendMsgListener implements View.OnClickListener {
    final TGAPlayerLiveActivity activity;

    SendMsgListener(TGAPlayerLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String text = activity.playerController.getEditTextText();
        // Null, empty or all-space text is not sent and stays in the box; sent text is not
        // trimmed, so " hi " goes out with its spaces.
        if (text != null && text.trim().length() > 0) {
            activity.sendChatMessage(text);
            activity.playerController.setEditTextText("");
        }
    }
}
