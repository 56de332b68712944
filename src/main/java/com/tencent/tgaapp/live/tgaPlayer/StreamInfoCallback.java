/*
 * Decides what the player does from the live-status answer in the shared holder. On air, it clears
 * the forbidden flag, hides recommendations, builds the player if needed and plays the HLS
 * address. Otherwise it stops the player and then shows either the forbid view through
 * RoomForbidListener.show or the recommendation list. showProgress decides whether the loading
 * view is hidden when the answer or a failure arrives, and it is passed on to the recommendation
 * request.
 */
package com.tencent.tgaapp.live.tgaPlayer;

import android.util.Log;
import com.tencent.protocol.tga.livemgr.GetLiveStatusRsp;
import com.tencent.protocol.tga.livemgr.LiveStatus;
import com.tencent.tgaapp.netWorkUitl.NetProxy;
import com.tencent.tgaapp.uitl.PBDataUtils;

/**
 * The room's stream: on air it plays (the player is built in the stream player's mode the first
 * time); off air or forbidden, rooms on air are offered (a forbidden room also shows why).
 */
class StreamInfoCallback implements NetProxy.Callback {
    final TGAPlayerLiveActivity activity;
    /**
     * When false, the loading view is never touched by this callback.
     */
    final boolean showProgress;

    StreamInfoCallback(TGAPlayerLiveActivity activity, boolean showProgress) {
        this.activity = activity;
        this.showProgress = showProgress;
    }

    @Override
    public void onSuccess(int code) {
        GetLiveStatusRsp rsp = TGAPlayerLiveActivity.mHolder.liveStatusParam.rsp;
        // A missing answer, a non-zero result or a finishing activity ends here; on a finishing
        // activity even the loading view is left alone.
        if (rsp == null || rsp.result == null || rsp.result.intValue() != 0 || activity.isFinishing()) {
            if (showProgress && !activity.isFinishing()) {
                activity.playerStateView.hideLoading();
            }
            return;
        }
        if (showProgress) {
            activity.playerStateView.hideLoading();
        }
        if (rsp.status != null && rsp.status.intValue() == LiveStatus.LiveStatus_OnLive.getValue()) {
            activity.roomForbidden = false;
            activity.playerStateView.hideRecommend();
            if (activity.player == null) {
                // The player is built with false on the first on-air answer only and is reused by
                // later ones.
                activity.initPlayer(false);
            }
            activity.playStream(PBDataUtils.toUtf8String(rsp.hls_url));
        } else {
            if (activity.player != null) {
                // The player is stopped before either the forbid view or the recommendations
                // appear, so an off-air room does not keep playing.
                activity.player.stop();
            }
            if (rsp.status != null && rsp.status.intValue() == LiveStatus.LiveStatus_Forbidden.getValue()) {
                RoomForbidListener.show(activity, PBDataUtils.toUtf8String(rsp.forbidden_reason), PBDataUtils.toUtf8String(rsp.forbidden_time));
            } else {
                // Any status that is neither on air nor forbidden, including a missing status,
                // leads here to the recommendations.
                activity.requestRecommendList(showProgress);
            }
        }
    }

    @Override
    public void onFailure(int code) {
        Log.d("TGAPlayerLiveActivity", "stream failed " + code);
        // On a failure the loading view is hidden as well, so it does not stay up.
        if (showProgress && !activity.isFinishing()) {
            activity.playerStateView.hideLoading();
        }
    }
}
