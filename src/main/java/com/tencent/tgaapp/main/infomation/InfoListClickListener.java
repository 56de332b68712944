/*
 * Ties one row position to the adapter's itemClickListener, so each click on that row becomes
 * onItemClick(position).
 */
package com.tencent.tgaapp.main.infomation;

import android.view.View;

class InfoListClickListener implements View.OnClickListener {
    final InfoListAdapter adapter;
    final int position;

    InfoListClickListener(InfoListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.itemClickListener.onItemClick(position);
    }
}
