/*
 * Turns a play event from the notification center into playback by passing the event's address
 * straight to the activity's playStream, with no check made here.
 */
package com.tencent.tgaapp.live.tgaPlayer;

import com.tencent.tgaapp.common.notification.Subscriber;
import com.tencent.tgaapp.live.LiveEvent;

class LivePlaySubscriber implements Subscriber<LiveEvent.LivePLay> {
    final TGAPlayerLiveActivity activity;

    LivePlaySubscriber(TGAPlayerLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(LiveEvent.LivePLay event) {
        activity.playStream(event.url);
    }
}
