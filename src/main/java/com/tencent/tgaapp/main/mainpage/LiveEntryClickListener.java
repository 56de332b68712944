/*
 * Opens LiveRecommendActivity from MainFragment's live entry, then reports the click as a user
 * action with no item detail.
 */
package com.tencent.tgaapp.main.mainpage;

import android.view.View;

import com.tencent.tgaapp.report.ReportHelp;

class LiveEntryClickListener implements View.OnClickListener {
    final MainFragment fragment;

    LiveEntryClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        LiveRecommendActivity.launch(fragment.activity);
        ReportHelp.reportUserAction("100101", "8", "", "1", "200");
    }
}
