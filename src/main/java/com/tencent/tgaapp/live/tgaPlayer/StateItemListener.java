/*
 * Handles a tap on a recommended room: the recommendation bar is hidden before replay switches to
 * the tapped room's id.
 */
package com.tencent.tgaapp.live.tgaPlayer;

import com.tencent.protocol.tga.common.LiveItem;
import com.tencent.tgaapp.live.ui.LiveRecommendBar;
import com.tencent.tgaapp.uitl.PBDataUtils;

/**
 * A room offered over the player: this screen switches to it.
 */
class StateItemListener implements LiveRecommendBar.OnItemClickListener {
    final TGAPlayerLiveActivity activity;

    StateItemListener(TGAPlayerLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(LiveItem item, int position) {
        activity.playerStateView.hideRecommend();
        // Only the room id is taken from the item; the position is not used.
        activity.replay(PBDataUtils.toUtf8String(item.roomid));
    }
}
