/*
 * Drives paging of the game grid. Pulling down stamps the refresh header with the current date and
 * time and reloads from index "0" with flag 0, so GameListCallback replaces the items. Pulling up
 * requests the next page from the fragment's saved index with flag 1, so the results are appended.
 */
package com.tencent.tgaapp.main.game;

import android.text.format.DateUtils;
import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.tencent.tgaapp.uitl.PBDataUtils;

class GameFragmentRefreshListener implements PullToRefreshBase.OnRefreshListener2<GridView> {
    final GameFragment fragment;

    GameFragmentRefreshListener(GameFragment fragment) {
        this.fragment = fragment;
    }

    // gridview 下拉
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
        String label = DateUtils.formatDateTime(fragment.getActivity(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        fragment.loadPage(PBDataUtils.toByteString("0"), 0);
    }

    @Override
    public void onPullUpToRefresh(final PullToRefreshBase<GridView> refreshView) {
        fragment.loadPage(fragment.index, 1);
    }
}
