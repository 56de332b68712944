package com.tencent.tgaapp.main.infomation;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final InfoTabListView tabView;

    TabClickListener(InfoTabListView tabView) {
        this.tabView = tabView;
    }

    @Override
    public void onClick(View v) {
        // Each tab's tag is its Integer position; the tab is checked before the callback runs.
        tabView.setCheck((Integer) v.getTag());
        tabView.tabCallback.onTabSelected((Integer) v.getTag());
    }
}
