package com.tencent.tgaapp.main.myinfo.adapter;

import android.view.View;

/**
 * A row's follow button: hands the row and its anchor to the adapter's listener.
 */
class FellowFollowClickListener implements View.OnClickListener {
    final MyFellowListAdapter adapter;
    final int position;

    FellowFollowClickListener(MyFellowListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.clickListener.onFellowClick(position, adapter.items.get(position).userId);
    }
}
