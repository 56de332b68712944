/*
 * Reports the daily recommendation entry click as a user action, then opens RecommendActivity from
 * MainFragment's activity.
 */
package com.tencent.tgaapp.main.mainpage;

import android.view.View;

import com.tencent.tgaapp.report.ReportHelp;

class RecommendEntryClickListener implements View.OnClickListener {
    final MainFragment fragment;

    RecommendEntryClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ReportHelp.reportUserAction("100101", "2", "", "1", "200");
        RecommendActivity.launch(fragment.activity);
    }
}
