/*
 * Pull-down resets pageIndex to "0" and reloads, so the reply replaces the list. Pull-up requests
 * the page at the current pageIndex.
 */
package com.tencent.tgaapp.main.mainpage;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RecommendRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final RecommendActivity activity;

    RecommendRefreshListener(RecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.pageIndex = "0";
        activity.loadData();
        // Setting BOTH undoes a pull-down-only mode left by an earlier last page.
        activity.recommendListView.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadData();
    }
}
