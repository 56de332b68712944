/*
 * Pull-down on the main page reloads the games from index "0", the live list and the carousel, and
 * re-enables pull-up. Pull-up only fetches the next game page.
 */
package com.tencent.tgaapp.main.mainpage;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MainRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final MainFragment fragment;

    MainRefreshListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Set before loadGameRecommend so that GameRecommendCallback treats the reply as a first
        // page and clears games.
        fragment.gameIndex = "0";
        fragment.loadGameRecommend();
        if (fragment.listView != null)
            fragment.listView.setMode(PullToRefreshBase.Mode.BOTH);
        fragment.loadLiveList();
        fragment.loadCarousel();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.loadGameRecommend();
    }
}
