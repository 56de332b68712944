/*
 * Handles an article-list reply for a TabInfoFragment. It reads the reply from the fragment's
 * shared request param and writes back articles, cursor, pull mode and the error view.
 */
package com.tencent.tgaapp.main.infomation;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.tencent.protocol.article.GetArticleListRsp;
import com.tencent.tgaapp.httpuitl.BaseProxy;

/**
 * Page 1 replaces the tab's articles, a later page is appended; the reply's index is the next
 * page's cursor, and is_finish 1 turns pull-up off.
 */
class TabLoadCallback implements BaseProxy.Callback {
    final TabInfoFragment fragment;
    final int pageNo;

    TabLoadCallback(TabInfoFragment fragment, int pageNo) {
        this.fragment = fragment;
        this.pageNo = pageNo;
    }

    @Override
    public void onSuccess(int result) {
        // Called before anything else on both paths, so the pull indicator stops even when the
        // reply is rejected.
        fragment.listView.onRefreshComplete();
        GetArticleListRsp rsp = fragment.requests.listParam.response;
        if (rsp == null || rsp.result != 0) {
            onFailure(result);
            return;
        }
        fragment.abnormalView.setVisibility(View.GONE);
        if (pageNo == 1) {
            fragment.articles.clear();
        }
        fragment.articles.addAll(rsp.article_list);
        fragment.lastArticleId = rsp.index;
        // A missing is_finish counts as not finished, so both pull directions stay on.
        fragment.listView.setMode(rsp.is_finish != null && rsp.is_finish == 1 ? PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.BOTH);
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(int errorCode) {
        fragment.listView.onRefreshComplete();
        fragment.abnormalView.setVisibility(View.VISIBLE);
        // The error view is also registered as the list's empty view, so the list shows or hides
        // it by whether the adapter is empty.
        fragment.listView.getRefreshableView().setEmptyView(fragment.abnormalView);
    }
}
