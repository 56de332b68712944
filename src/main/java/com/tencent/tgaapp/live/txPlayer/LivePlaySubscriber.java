/*
 * Plays the URL carried by a LivePLay event through playStream, the same entry that
 * ForbidStateCallback uses for a room on air.
 */
package com.tencent.tgaapp.live.txPlayer;

import com.tencent.tgaapp.common.notification.Subscriber;
import com.tencent.tgaapp.live.LiveEvent;

class LivePlaySubscriber implements Subscriber<LiveEvent.LivePLay> {
    final TxPlayerLiveActivity activity;

    LivePlaySubscriber(TxPlayerLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(LiveEvent.LivePLay event) {
        activity.playStream(event.url);
    }
}
