/*
 * Handles the reply to the live-status request held in the activity's proxyHolder. On success with
 * result 0 and an on-live status, it decodes the HLS URL into the static strUrl and starts
 * playback. Otherwise it stops any player, requests the recommendation list, and shows the forbid
 * view if the status is forbidden. Failures are only logged.
 */
package com.tencent.tgaapp.live;

import android.util.Log;

import com.tencent.protocol.tga.livemgr.LiveStatus;
import com.tencent.tgaapp.netWorkUitl.NetProxy;
import com.tencent.tgaapp.uitl.PBDataUtils;

class  LiveStatusCallback implements NetProxy.Callback
{
    final LiveActivity activity;

    LiveStatusCallback(LiveActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int reqId)
    {
        Log.d("LiveActivity", "reqtLiveStatus 成功 " + reqId);
        // Only request id 0 with result 0 is acted on; any other reply does nothing beyond the log
        // line.
        if ((reqId == 0) && (this.activity.proxyHolder.liveStatusParam.rsp.result.intValue() == 0))
        {
            Log.d("LiveActivity", "reqtLiveStatus 流状态 = " + this.activity.proxyHolder.liveStatusParam.rsp.status);
            // status is unboxed for the comparison, so the null check comes first. A null status
            // takes the else branch.
            if ((this.activity.proxyHolder.liveStatusParam.rsp.status != null) && (LiveStatus.LiveStatus_OnLive.getValue() == this.activity.proxyHolder.liveStatusParam.rsp.status.intValue()))
            {
                LiveActivity.strUrl = PBDataUtils.toUtf8String(this.activity.proxyHolder.liveStatusParam.rsp.hls_url);
                Log.d("LiveActivity", "reqtLiveStatus 播放地址 = " + LiveActivity.strUrl);

                LiveActivity.startPlay(this.activity, LiveActivity.strUrl);
                // firstLoad makes the next buffer-end report use tag "1".
                this.activity.firstLoad = true;
                this.activity.playerStateView.hideRecommend();
            }
            else
            {
                // The player may not exist yet, so it is stopped only when it is non-null.
                if (this.activity.player != null) {
                    this.activity.player.onStop();
                }
                this.activity.reqRecommendList();
                if ((this.activity.proxyHolder.liveStatusParam.rsp.status != null) && (LiveStatus.LiveStatus_Forbidden.getValue() == this.activity.proxyHolder.liveStatusParam.rsp.status.intValue())) {
                    LiveActivity.showForbidView(this.activity, PBDataUtils.toUtf8String(this.activity.proxyHolder.liveStatusParam.rsp.forbidden_reason), PBDataUtils.toUtf8String(this.activity.proxyHolder.liveStatusParam.rsp.forbidden_time));
                }
            }
        }
    }

    @Override
    public void onFailure(int reqId)
    {
        Log.d("LiveActivity", "reqtLiveStatus 失败 " + reqId);
    }
}
