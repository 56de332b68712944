/*
 * Scroll listener for TGAPullToRefreshListView: when a touch drag begins, whichever view holds
 * focus in the hosting Activity gives it up. Flings and idle states change nothing.
 */
package com.tencent.tgaapp.component;

import android.app.Activity;
import android.view.View;
import android.widget.AbsListView;

class ListScrollListener implements AbsListView.OnScrollListener {
    final TGAPullToRefreshListView listView;

    ListScrollListener(TGAPullToRefreshListView listView) {
        this.listView = listView;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
            if (listView.context instanceof Activity) {
                View currentFocus = ((Activity) listView.context).getCurrentFocus();
                if (currentFocus != null) {
                    currentFocus.clearFocus();
                }
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
};
