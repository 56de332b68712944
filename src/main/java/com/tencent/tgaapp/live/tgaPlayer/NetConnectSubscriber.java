package com.tencent.tgaapp.live.tgaPlayer;

import com.tencent.tgaapp.common.notification.Subscriber;
import com.tencent.tgaapp.netproxy.broadcast.NetEvent;

/**
 * After a reconnect the room is entered again and its detail (and so its stream) asked again.
 */
class NetConnectSubscriber implements Subscriber<NetEvent.NetConnect> {
    final TGAPlayerLiveActivity activity;

    NetConnectSubscriber(TGAPlayerLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(NetEvent.NetConnect event) {
        activity.requestRoomInfo();
        activity.reqLiveDetail();
    }
}