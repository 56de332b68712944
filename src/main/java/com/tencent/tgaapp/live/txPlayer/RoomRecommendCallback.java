/*
 * Shows the recommended rooms over the player when the shared response has a live_list. The layout
 * follows the current mode, fullscreen or not.
 */
package com.tencent.tgaapp.live.txPlayer;

import com.tencent.tgaapp.netWorkUitl.NetProxy;

/**
 * Rooms on air beside an off-air room, shown over the player.
 */
class RoomRecommendCallback implements NetProxy.Callback {
    final TxPlayerLiveActivity activity;

    RoomRecommendCallback(TxPlayerLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code) {
        if (TxPlayerLiveActivity.mHolder.liveRecommendListParam.response != null && TxPlayerLiveActivity.mHolder.liveRecommendListParam.response.live_list != null) {
            // The state view is made visible before it is filled.
            activity.playerStateView.setVisibility(android.view.View.VISIBLE);
            activity.playerStateView.showRecommend(TxPlayerLiveActivity.mHolder.liveRecommendListParam.response.live_list, activity.mCurrentVideoMode == TxPlayerLiveActivity.VIDEO_MODE_FULLSCREEN);
        }
    }

    /**
     * A failure, or a response without live_list, shows nothing and leaves the player area as it
     * was.
     */
    @Override
    public void onFailure(int code) {
    }
}
