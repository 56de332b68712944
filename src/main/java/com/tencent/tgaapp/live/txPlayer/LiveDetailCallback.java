/*
 * Handles the room-detail answer in the shared static holder and sends the follow-up requests. The
 * title goes to the controller. An anchor id, when present, becomes the holder's target, the
 * anchor id of the energy request and the subject of the profile request, and the rank list is
 * then asked for. The stream state is asked for last whether or not an anchor id came back.
 */
package com.tencent.tgaapp.live.txPlayer;

import android.util.Log;
import com.tencent.protocol.tga.livemgr.GetLiveDetailRsp;
import com.tencent.tgaapp.httpuitl.BaseProxy;
import com.tencent.tgaapp.netWorkUitl.NetProxy;
import com.tencent.tgaapp.uitl.PBDataUtils;

/**
 * Room detail: the title; the anchor, whose profile and energy are asked for; the stream state.
 */
class LiveDetailCallback implements BaseProxy.Callback {
    final TxPlayerLiveActivity activity;

    LiveDetailCallback(TxPlayerLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code) {
        GetLiveDetailRsp rsp = TxPlayerLiveActivity.mHolder.liveDetailParam.rsp;
        // Without a response nothing follows, not even the stream-state request.
        if (rsp == null) {
            return;
        }
        if (rsp.live_title != null) {
            activity.playerController.setTitl(PBDataUtils.toUtf8String(rsp.live_title));
        }
        if (rsp.autherid != null) {
            // The anchor id must be in the holder params before the sends below, since they read
            // it from there.
            activity.anchorId = PBDataUtils.toUtf8String(rsp.autherid);
            TxPlayerLiveActivity.mHolder.setTargetUid(activity.anchorId);
            TxPlayerLiveActivity.mHolder.anchorEnergyParam.anchorId = activity.anchorId;
            TxPlayerLiveActivity.mHolder.userProfileProxy.send(new NetProxy.Callback() {
                @Override
                public void onSuccess(int code) {
                    if (TxPlayerLiveActivity.mHolder.userProfileParam.rsp != null && TxPlayerLiveActivity.mHolder.userProfileParam.rsp.info != null
                            && !TxPlayerLiveActivity.mHolder.userProfileParam.rsp.info.isEmpty()) {
                        // Only the first entry of the info list is used. A missing or empty list
                        // leaves the previous userProfile in place.
                        activity.userProfile = TxPlayerLiveActivity.mHolder.userProfileParam.rsp.info.get(0);
                        activity.applyUserProfile(activity.userProfile);
                    }
                }

                @Override
                public void onFailure(int code) {
                }
            }, TxPlayerLiveActivity.mHolder.userProfileParam);
            // reqRankList runs right after the profile send and does not wait for its answer.
            activity.reqRankList();
        }
        activity.reqForbidState();
    }

    @Override
    public void onFailure(int code) {
        // On failure the detail is only logged, and the stream state is not asked for from here.
        Log.d(TxPlayerLiveActivity.tag, "detail failed " + code);
    }
}
