/*
 * Forwards a click on the current banner page, with that page's ad, to the pager's
 * adClickListener.
 */
package com.tencent.tgaapp.main.mainpage.ui;

import android.view.View;

class AdClickListener implements View.OnClickListener {
	
	final CycleViewPager.ViewPagerAdapter holder;

	AdClickListener(CycleViewPager.ViewPagerAdapter holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		// Page 0 is a copy, so page 1 holds adItems[0]: a currentIndex of 2 passes adItems.get(1)
		// and the index 2.
		holder.pager.adClickListener.onCycleItemClick(holder.pager.adItems.get(holder.pager.currentIndex - 1), holder.pager.currentIndex, v);
	}
}
