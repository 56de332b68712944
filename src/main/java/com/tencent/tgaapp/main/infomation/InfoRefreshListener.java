/*
 * Turns pull gestures into InfomationFragment page requests: pulling down restarts from index "0"
 * in mode 0, and pulling up continues from the fragment's initialIndex in mode 1.
 */
package com.tencent.tgaapp.main.infomation;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.tencent.tgaapp.uitl.PBDataUtils;

class InfoRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final InfomationFragment fragment;

    InfoRefreshListener(InfomationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Stamps the current time as the last-updated label, formatted with the flag value passed
        // to DateUtils.
        String label = DateUtils.formatDateTime(fragment.getActivity(), System.currentTimeMillis(), 524305);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        fragment.requestPage(PBDataUtils.toByteString("0"), 0);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.requestPage(fragment.initialIndex, 1);
    }
}
