/*
 * Scroll listener for TGAPullToRefreshGridView: when the user starts dragging the grid, whichever
 * view holds focus in the hosting Activity gives it up.
 */
package com.tencent.tgaapp.component;

import android.app.Activity;
import android.view.View;
import android.widget.AbsListView;

class GridScrollListener implements AbsListView.OnScrollListener {
	final TGAPullToRefreshGridView gridView;
	GridScrollListener(TGAPullToRefreshGridView gridView) {
		this.gridView = gridView;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
			// Other contexts have no current focus to query, so nothing happens.
			if (gridView.context instanceof Activity) {
				View currentFocus = ((Activity) gridView.context).getCurrentFocus();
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
