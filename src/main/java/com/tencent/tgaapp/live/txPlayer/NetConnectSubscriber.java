/*
 * When a network-connect event arrives, asks again for the room info and then for the live detail.
 */
package com.tencent.tgaapp.live.txPlayer;

import com.tencent.tgaapp.common.notification.Subscriber;
import com.tencent.tgaapp.netproxy.broadcast.NetEvent;

class NetConnectSubscriber implements Subscriber<NetEvent.NetConnect> {
    final TxPlayerLiveActivity activity;

    NetConnectSubscriber(TxPlayerLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(NetEvent.NetConnect event) {
        // The two requests go out one after the other, without waiting for each other's answer.
        activity.reqRoomInfo();
        activity.reqLiveDetail();
    }
}
