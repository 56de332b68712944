/*
 * Each tab view carries its position as an Integer tag. A click marks that tab as checked and then
 * notifies the strip's selection callback with the same position.
 */
package com.tencent.tgaapp.main.game;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final HorizontalListView listView;

    TabClickListener(HorizontalListView listView) {
        this.listView = listView;
    }

    @Override
    public void onClick(View v) {
        listView.setCheck((Integer) v.getTag());
        listView.callback.onTabSelected((Integer) v.getTag());
    }
}
