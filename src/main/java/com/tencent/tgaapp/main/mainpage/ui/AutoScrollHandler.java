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
				// Wraps to the start. For example, currentIndex 2 with 3 ads gives nextItem 0.
				int nextItem = (pager.currentIndex + 1) % pager.adItems.size();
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
