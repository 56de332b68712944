package com.tencent.tgaapp.main.myinfo;

import com.tencent.tgaapp.main.myinfo.adapter.MyFellowListAdapter;

/**
 * A row's follow button: toggles the subscription to that anchor from the state the row shows.
 */
class FellowAdapterClickListener implements MyFellowListAdapter.ClickListener {
    final MyFellowListActivity activity;

    FellowAdapterClickListener(MyFellowListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFellowClick(int index, String anchorId) {
        activity.toggleSubscribe(activity.fellows.get(index).subscribeState, anchorId);
    }
}
