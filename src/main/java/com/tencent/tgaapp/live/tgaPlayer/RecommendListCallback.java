/*
 * Handles the recommended-rooms answer: when the answer has a list, the state view is made visible
 * and fills with it, laid out for fullscreen or not.
 */
package com.tencent.tgaapp.live.tgaPlayer;

import android.util.Log;
import com.tencent.tgaapp.netWorkUitl.NetProxy;

/**
 * Rooms on air beside an off-air room, shown over the player.
 */
class RecommendListCallback implements NetProxy.Callback {
    final TGAPlayerLiveActivity activity;

    RecommendListCallback(TGAPlayerLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code) {
        // An answer without a list leaves the view exactly as it was, and a failure only logs.
        if (TGAPlayerLiveActivity.mHolder.liveRecommendListParam.response != null && TGAPlayerLiveActivity.mHolder.liveRecommendListParam.response.live_list != null) {
            activity.playerStateView.setVisibility(android.view.View.VISIBLE);
            // The flag is true only in fullscreen mode, and the mode is read when the answer
            // arrives, not when the request was sent.
            activity.playerStateView.showRecommend(TGAPlayerLiveActivity.mHolder.liveRecommendListParam.response.live_list, activity.mCurrentVideoMode == TGAPlayerLiveActivity.VIDEO_MODE_FULLSCREEN);
        }
    }

    @Override
    public void onFailure(int code) {
        Log.d("TGAPlayerLiveActivity", "recommend failed " + code);
    }
}
