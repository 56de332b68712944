package com.tencent.tgaapp.main.infomation;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.tencent.tgaapp.uitl.PBDataUtils;

/**
 * Pull-down loads the tab's first page again (page 1 replaces the list); pull-up loads the page
 * after the last one (appended).
 */
class TabRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final TabInfoFragment fragment;

    TabRefreshListener(TabInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.lastArticleId = PBDataUtils.toByteString("0");
        fragment.loadArticles(fragment.lastArticleId, PBDataUtils.toByteString(fragment.tabId), 1);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.loadArticles(fragment.lastArticleId, PBDataUtils.toByteString(fragment.tabId), 2);
    }
}
