/*
 * Handles the live-detail reply, which drives the rest of the room setup for LiveActivity. The
 * title fills the room text and, when a player controller exists, its title. Once the author id is
 * present it becomes the holder's target uid, and then room status, anchor info, room notice and
 * stream URL are requested in that order. Failure shows a network error toast.
 */
package com.tencent.tgaapp.live;

import android.util.Log;
import android.widget.Toast;

import com.tencent.tgaapp.httpuitl.BaseProxy;
import com.tencent.tgaapp.uitl.PBDataUtils;

class LiveDetailCallback implements BaseProxy.Callback {
  final LiveActivity activity;

  LiveDetailCallback(LiveActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(int code) {
    Log.d("LiveActivity", "请求成功reqLiveDetail" + code);
    if (activity.proxyHolder.liveDetailParam.rsp != null) {
      if (activity.proxyHolder.liveDetailParam.rsp.live_title != null) {
        activity.roomIdText.setText(PBDataUtils.toUtf8String(activity.proxyHolder.liveDetailParam.rsp.live_title));
        // anchorUid is read from gameid, and it is set only when live_title is present.
        activity.anchorUid = PBDataUtils.toUtf8String(activity.proxyHolder.liveDetailParam.rsp.gameid);

        if (activity.playerController != null) {
          activity.playerController.setTitl(PBDataUtils.toUtf8String(activity.proxyHolder.liveDetailParam.rsp.live_title));
        }
      }
      if (activity.proxyHolder.liveDetailParam.rsp.autherid != null) {
        // Set before the four requests below so the target uid is in place when they are issued.
        activity.proxyHolder.setTargetUid(PBDataUtils.toUtf8String(activity.proxyHolder.liveDetailParam.rsp.autherid));
        activity.reqRoomStatus();
        activity.reqAnchorInfo();
        activity.reqRoomNotice();
        activity.reqStreamUrl();
      }
    }
  }

  @Override
  public void onFailure(int code) {
    Log.d("LiveActivity", "请求失败reqLiveDetail " + code);
    Toast.makeText(activity, "网络异常，请稍后重试", android.widget.Toast.LENGTH_SHORT).show();
  }
}
