package com.tencent.tgaapp.main.myinfo;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-down loads the list again from the first page; pull-up loads the next page.
 */
class FellowRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final MyFellowListActivity activity;

    FellowRefreshListener(MyFellowListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.startId = "0";
        activity.requestFellows();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.requestFellows();
    }
}
