/*
 * Pull-to-refresh handler for the detail screen's list. Pulling down writes the current date and
 * time into the header and reloads the selected column from index "0" with flag 0, so the
 * callbacks replace the list. Pulling up shows a toast when isEnd is 1. Otherwise it loads the
 * next page from the saved index with flag 1, so the results are appended.
 */
package com.tencent.tgaapp.main.game;

import android.text.format.DateUtils;
import android.widget.ListView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.tencent.tgaapp.uitl.PBDataUtils;

class RefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final GameDetailActivity activity;

    RefreshListener(GameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        String label = DateUtils.formatDateTime(activity,
                System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

        activity.loadCategory(PBDataUtils.toByteString("0"), activity.cid, PBDataUtils.toByteString(activity.gameId), 0);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (activity.isEnd == 1) {
            Toast.makeText(activity, "数据已经全部加载！", Toast.LENGTH_SHORT).show();
        } else {
            activity.loadCategory(activity.index, activity.cid, PBDataUtils.toByteString(activity.gameId), 1);
        }

    }
}
