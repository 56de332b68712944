/*
 * Each run decides whether the banner should auto-scroll now or wait longer, and sends the
 * matching message to the pager's handler.
 */
package com.tencent.tgaapp.main.mainpage.ui;

class AutoScrollTask implements Runnable {

	final CycleViewPager pager;

	AutoScrollTask(CycleViewPager pager) {
		this.pager = pager;
	}

	@Override
	public void run() {
		// Returning here sends no message, so nothing is reposted and the cycle stops.
		if ((pager.getActivity() == null) || pager.getActivity().isFinishing()) {
			return;
		}
		if (!pager.isRunning) {
			return;
		}
		// With a 5000 ms interval, 4600 ms since lastTouchTime scrolls, while 3000 ms only
		// restarts the timer.
		if (System.currentTimeMillis() - pager.lastTouchTime > pager.scrollInterval - 500) {
			pager.handler.sendEmptyMessage(pager.MSG_AUTO_SCROLL);
		} else {
			pager.handler.sendEmptyMessage(pager.MSG_RESET_TIMER);
		}
	}
}
