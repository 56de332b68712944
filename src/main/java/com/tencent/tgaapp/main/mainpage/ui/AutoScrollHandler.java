package com.tencent.tgaapp.main.mainpage.ui;

import android.content.Context;
import android.os.Message;

class AutoScrollHandler extends CycleViewPagerHandler {

	final CycleViewPager pager;

	AutoScrollHandler(CycleViewPager pager, Context context) {
		super(context);
		this.pager = pager;
	}

	/**
	 * Both branches are skipped when adItems is empty, which also avoids taking a modulo by zero.
	 */
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == pager.MSG_AUTO_SCROLL && pager.adItems.size() != 0) {
			if (!pager.touching) {
				final int pageCount = pager.adItems.size() + 1;
				// Pages are the ads plus a copy at each end: from the last ad (3 of 3) the pager
				// moves to the copy of the first (page 4 = pageCount), then jumps to page 1.
				int nextItem = (pager.currentIndex + 1) % (pageCount + 1);
				pager.viewPager.setCurrentItem(nextItem, true);
				if (nextItem == pageCount) {
					pager.viewPager.setCurrentItem(1, false);
				}
			}
			// Recording the time here means that when the next task runs about scrollInterval
			// later, it passes the scrollInterval - 500 check.
			pager.lastTouchTime = System.currentTimeMillis();
			// The old task is removed before reposting, so only one task is pending.
			pager. handler.removeCallbacks(pager.autoScrollTask);
			pager.handler.postDelayed(pager.autoScrollTask, pager.scrollInterval);
		} else if (msg.what == pager.MSG_RESET_TIMER && pager.adItems.size() != 0) {
			pager. handler.removeCallbacks(pager.autoScrollTask);
			pager.handler.postDelayed(pager.autoScrollTask, pager.scrollInterval);
		}
	}
}
