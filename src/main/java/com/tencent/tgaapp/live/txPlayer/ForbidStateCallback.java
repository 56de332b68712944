/*
 * Reads the live-status response from the shared static holder and takes one of three branches by
 * its status: on air, forbidden, or anything else.
 */
package com.tencent.tgaapp.live.txPlayer;

import android.util.Log;
import com.tencent.protocol.tga.livemgr.GetLiveStatusRsp;
import com.tencent.protocol.tga.livemgr.LiveStatus;
import com.tencent.tgaapp.netWorkUitl.NetProxy;
import com.tencent.tgaapp.uitl.PBDataUtils;

/**
 * The room's stream state: on air it plays; forbidden, both pages say why; off air, rooms on air
 * are offered.
 */
class ForbidStateCallback implements NetProxy.Callback {
    final TxPlayerLiveActivity activity;

    ForbidStateCallback(TxPlayerLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code) {
        GetLiveStatusRsp rsp = TxPlayerLiveActivity.mHolder.liveStatusParam.rsp;
        // A missing response, a nonzero result or a finishing activity leaves the screen as it is.
        if (rsp == null || rsp.result == null || rsp.result.intValue() != 0 || activity.isFinishing()) {
            return;
        }
        if (rsp.status != null && rsp.status.intValue() == LiveStatus.LiveStatus_OnLive.getValue()) {
            // Clearing roomForbidden undoes an earlier RoomForbidListener.show before playback
            // resumes.
            activity.roomForbidden = false;
            activity.playerStateView.hideRecommend();
            // NetworkDialogRunnable plays this same response's hls_url when the user agrees to
            // play on mobile data.
            activity.playStream(PBDataUtils.toUtf8String(rsp.hls_url));
        } else if (rsp.status != null && rsp.status.intValue() == LiveStatus.LiveStatus_Forbidden.getValue()) {
            // show sets roomForbidden, stops the player and asks for recommendations with false.
            RoomForbidListener.show(activity, PBDataUtils.toUtf8String(rsp.forbidden_reason), PBDataUtils.toUtf8String(rsp.forbidden_time));
        } else {
            // Any other status, including a null one, asks for recommendations with true.
            activity.reqRoomRecommend(true);
        }
    }

    @Override
    public void onFailure(int code) {
        // A failure is only logged; nothing retries from here.
        Log.d(TxPlayerLiveActivity.tag, "stream state failed " + code);
    }
}
