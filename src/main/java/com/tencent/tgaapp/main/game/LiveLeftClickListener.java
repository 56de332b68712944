/*
 * Opens the live room in the left half of the paired row at the bound position, and reports the
 * action with that room id through ReportHelp. The size check ignores the click when the adapter
 * holds no pairs.
 */
package com.tencent.tgaapp.main.game;

import android.view.View;

import com.tencent.tgaapp.live.LiveActivity;
import com.tencent.tgaapp.report.ReportHelp;
import com.tencent.tgaapp.uitl.PBDataUtils;

class LiveLeftClickListener implements View.OnClickListener {
    final GameLiveListAdapter adapter;
    final int position;

    LiveLeftClickListener(GameLiveListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.liveBeans.size() > 0) {
            LiveActivity.luanch(adapter.context, PBDataUtils.toUtf8String(adapter.liveBeans.get(position).getLeftItem().getRoomId()));
            ReportHelp.reportUserAction("100102", "1", PBDataUtils.toUtf8String(adapter.liveBeans.get(position).getLeftItem().getRoomId()), "1", "200");
        }
    }
}
