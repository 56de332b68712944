/*
 * Forwards a send-message event from the notification center to the activity's sendChatMessage,
 * without the empty-text check that the fullscreen send button makes.
 */
package com.tencent.tgaapp.live.tgaPlayer;

import com.tencent.tgaapp.common.notification.Subscriber;
import com.tencent.tgaapp.live.LiveEvent;

class SendMsgSubscriber implements Subscriber<LiveEvent.SendMsg> {
    final TGAPlayerLiveActivity activity;

    SendMsgSubscriber(TGAPlayerLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(LiveEvent.SendMsg event) {
        activity.sendChatMessage(event.message);
    }
}
