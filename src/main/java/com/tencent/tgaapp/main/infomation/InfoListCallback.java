/*
 * Applies one article-list reply, read from the fragment's requests holder, to InfomationFragment.
 * loadMode 0 replaces the article list and any other value appends a page. The reply's index is
 * stored as initialIndex so the next pull-up continues from it. A RefreshModeUpdater posted to the
 * list view then decides whether pull-up stays enabled.
 */
package com.tencent.tgaapp.main.infomation;

import android.util.Log;
import android.view.View;

import com.tencent.tgaapp.component.AbnormalView;
import com.tencent.tgaapp.component.ToastUtil;
import com.tencent.tgaapp.httpuitl.BaseProxy;
import com.tencent.tgaapp.uitl.PBDataUtils;

class InfoListCallback implements BaseProxy.Callback {
    final InfomationFragment fragment;
    final int loadMode;

    InfoListCallback(InfomationFragment fragment, int loadMode) {
        this.fragment = fragment;
        this.loadMode = loadMode;
    }

    @Override
    public void onSuccess(int result) {
        // The spinner stops and the empty view hides before any branch, so a null response that
        // falls through to onFailure still ends the refresh.
        if (fragment.listView != null) {
            fragment.listView.onRefreshComplete();
        }
        if (fragment.emptyView != null) {
            fragment.emptyView.setVisibility(View.GONE);
        }
        Log.e("InfomationFragment", "InfoListProxy rspbody result = " + result);
        if (fragment.requests.param.response == null) {
            onFailure(result);
            return;
        }
        Log.e("InfomationFragment", "InfoListProxy rspbody result = " + fragment.requests.param.response.result + "  isfinish  " + fragment.requests.param.response.is_finish + "  mProxyHolder.param.gamelistRsp.index = " + PBDataUtils.toUtf8String(fragment.requests.param.response.index) + " param.gamelistRsp.game_list " + fragment.requests.param.response.article_list.size());
        // Result 1 adds nothing: with articles already shown only the info toast appears,
        // otherwise a new AbnormalView becomes the list's empty view.
        if (fragment.requests.param.response.result.intValue() == 1) {
            if (fragment.articles.size() != 0) {
                ToastUtil.showInfoToast(fragment.getActivity());
            } else {
                fragment.listView.getRefreshableView().setEmptyView(new AbnormalView(fragment.getActivity(), null, 1));
            }
        } else {
            // Only mode 0 clears, so InfoRefreshListener's pull-down (mode 0) replaces the list
            // and its pull-up (mode 1) appends to it.
            if (loadMode == 0) {
                fragment.articles.clear();
            }
            fragment.initialIndex = fragment.requests.param.response.index;
            if (fragment.requests.param.response.article_list != null) {
                fragment.articles.addAll(fragment.requests.param.response.article_list);
                fragment.adapter.notifyDataSetChanged();
                Log.e("InfomationFragment", "mListInfo   " + fragment.articles.size());
                fragment.listView.post(new RefreshModeUpdater(this));
            }
        }
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(int errorCode) {
        if (fragment.emptyView != null) {
            fragment.emptyView.setVisibility(View.VISIBLE);
            fragment.listView.getRefreshableView().setEmptyView(fragment.emptyView);
        }
        Log.e("InfomationFragment", "请求失败--" + errorCode);
        if (fragment.listView != null) {
            fragment.listView.onRefreshComplete();
        }
    }
}
