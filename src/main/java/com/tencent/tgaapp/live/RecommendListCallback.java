/*
 * Handles the recommended-live list reply. When the response and its live_list are both present,
 * they are shown in the player state view, with true as the second argument only in video mode 2.
 */
package com.tencent.tgaapp.live;

import android.util.Log;

import com.tencent.tgaapp.netWorkUitl.NetProxy;

class  RecommendListCallback implements NetProxy.Callback
{
    final LiveActivity activity;

    RecommendListCallback(LiveActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int reqId)
    {
        Log.d("LiveActivity", "reqtLiveRecommendList 成功 " + reqId);
        if ((this.activity.proxyHolder.liveRecommendListParam.response != null) && (this.activity.proxyHolder.liveRecommendListParam.response.live_list != null)) {
            this.activity.playerStateView.showRecommend(this.activity.proxyHolder.liveRecommendListParam.response.live_list, this.activity.mCurrentVideoMode == 2);
        }
        // Loading is hidden after every success, even with no list. A failure only logs and leaves
        // loading as it was.
        this.activity.playerStateView.hideLoading();
    }

    @Override
    public void onFailure(int reqId)
    {
        Log.d("LiveActivity", "reqtLiveRecommendList 失败 " + reqId);
    }
}
