/*
 * Returns true for every touch, consuming all touch events on the view it is attached to.
 */
package com.tencent.ads.view;

import android.view.MotionEvent;
import android.view.View;

class PageTouchListener implements View.OnTouchListener
{
	final AdPage page;

	PageTouchListener(AdPage page)
	{
		this.page = page;
	}

	/**
	 * 拦截触屏事件
	 */
	public boolean onTouch(View v, MotionEvent event)
	{
		return true;
	}
}
