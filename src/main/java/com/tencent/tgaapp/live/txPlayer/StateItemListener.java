/*
 * When a room in the recommendation bar is tapped, the bar is hidden and the activity replays live
 * from that room's id, decoded as UTF-8.
 */
package com.tencent.tgaapp.live.txPlayer;

import com.tencent.protocol.tga.common.LiveItem;
import com.tencent.tgaapp.live.ui.LiveRecommendBar;
import com.tencent.tgaapp.uitl.PBDataUtils;

class StateItemListener implements LiveRecommendBar.OnItemClickListener {
    final TxPlayerLiveActivity activity;

    StateItemListener(TxPlayerLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(LiveItem item, int position) {
        activity.playerStateView.hideRecommend();
        activity.replayLive(PBDataUtils.toUtf8String(item.roomid));
    }
}
