/*
 * On each network-connect event, resets LiveActivity's room session: it leaves the room and clears
 * hide messages, then requests the online count and the live detail, which restarts room setup.
 */
package com.tencent.tgaapp.live;

import com.tencent.tgaapp.common.notification.Subscriber;
import com.tencent.tgaapp.netproxy.broadcast.NetEvent;

class NetConnectSubscriber implements Subscriber<NetEvent.NetConnect> {
  final LiveActivity activity;

  NetConnectSubscriber(LiveActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onEvent(NetEvent.NetConnect netConnect) {
    activity.reqLeaveRoom();
    activity.removeHideMessages();
    activity.reqOnlineCount();
    activity.reqLiveDetail();
  }
}
