/*
 * Reacts to a tab being picked in the horizontal column strip. It resets the paging state and
 * empties both result lists. It then sets the list adapter to the live adapter for "直播" or the
 * video adapter for any other column, and requests that column from the start.
 */
package com.tencent.tgaapp.main.game;


import com.tencent.protocol.gamepage.GetColumnListRsp;
import com.tencent.tgaapp.uitl.PBDataUtils;

class ColumnSelectListener implements HorizontalListView.HorizontalListViewCallback {
    final GameDetailActivity activity;

    ColumnSelectListener(GameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(int position) {
        activity.isEnd = 0;
        // Paging restarts from index "0", and isEnd is cleared so pull-up loading is allowed again
        // for the new column.
        activity.index = PBDataUtils.toByteString("0");
        activity.cid = activity.columnList.get(position).cid;
        if (activity.videoList.size() > 0) {
            activity.listView.getRefreshableView().setSelection(0);
        }
        activity.videoList.clear();
        activity.liveList.clear();
        if (PBDataUtils.toUtf8String(activity.cid).equals("直播")) {
            activity.listView.setAdapter(activity.liveAdapter);
        } else {
            activity.listView.setAdapter(activity.videoAdapter);
        }
        activity.loadCategory(activity.index, activity.cid, PBDataUtils.toByteString(activity.gameId), 1);
    }
}
