/*
 * Sends a chat line that another screen posted as LiveEvent.SendMsg, such as the chat page's
 * comment panel, through sendMessage. Unlike the send button, this path makes no blank check.
 */
package com.tencent.tgaapp.live.txPlayer;

import com.tencent.tgaapp.common.notification.Subscriber;
import com.tencent.tgaapp.live.LiveEvent;

class SendMsgSubscriber implements Subscriber<LiveEvent.SendMsg> {
    final TxPlayerLiveActivity activity;

    SendMsgSubscriber(TxPlayerLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(LiveEvent.SendMsg event) {
        activity.sendMessage(event.message);
    }
}
