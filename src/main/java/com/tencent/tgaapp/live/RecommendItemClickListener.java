/*
 * Switches the live activity to a room picked from the recommendation bar. It hides the bar,
 * resets the room-specific views and chat, sends the room requests, and reports the click.
 */
package com.tencent.tgaapp.live;

import android.view.View;

import com.tencent.protocol.tga.common.LiveItem;
import com.tencent.tgaapp.R;
import com.tencent.tgaapp.live.proxy.ProxyHolder;
import com.tencent.tgaapp.live.ui.LiveRecommendBar;
import com.tencent.tgaapp.report.ReportHelp;
import com.tencent.tgaapp.uitl.PBDataUtils;

class  RecommendItemClickListener implements LiveRecommendBar.OnItemClickListener
{
    final LiveActivity activity;

    RecommendItemClickListener(LiveActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(LiveItem item, int position)
    {
        this.activity.playerStateView.hideRecommend();

        // roomId and proxyHolder are replaced before any request, so every request below runs with
        // the selected room's holder.
        this.activity.roomId = PBDataUtils.toUtf8String(item.roomid);
        this.activity.proxyHolder = new ProxyHolder(this.activity.roomId);

        // Name, forbid view, chat and avatar are reset, so nothing from the previous room shows
        // while the new requests are pending.
        this.activity.anchorNameText.setText("");
        if (this.activity.forbidStub != null) {
            this.activity.forbidStub.setVisibility(View.GONE);
        }
        this.activity.clearChat();
        this.activity.anchorIcon.setImageResource(R.drawable.video_default_icon);

        // These three requests go out in this order, each using the new proxyHolder built above.
        this.activity.reqLeaveRoom();
        this.activity.reqOnlineCount();
        this.activity.reqLiveDetail();

        // The report carries the new room id, so it names the room just chosen.
        ReportHelp.reportUserAction("100105", "3", this.activity.roomId, "1", "200");
    }
}
