/*
 * Drives live list paging. Pull-down resets index to "0" and reloads from the start; pull-up
 * requests the page at the current index.
 */
package com.tencent.tgaapp.main.mainpage;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class LiveRecommendRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final LiveRecommendActivity activity;

    LiveRecommendRefreshListener(LiveRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.index = "0";
        activity.loadRecommendList();
        // Restores BOTH in case an earlier last page set the list to pull-down only.
        activity.listView.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadRecommendList();
    }
}
