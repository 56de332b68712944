/*
 * Calls AdPage.onAnimationFinished when the watched animation ends; start and repeat events are
 * ignored.
 */
package com.tencent.ads.view;

import android.view.animation.Animation;

class PageAnimationListener implements Animation.AnimationListener
{
	final AdPage page;

	PageAnimationListener(AdPage page)
	{
		this.page = page;
	}

	public void onAnimationStart(Animation animation)
	{
	}

	public void onAnimationEnd(Animation animation)
	{
		page.onAnimationFinished();
	}

	public void onAnimationRepeat(Animation animation)
	{
	}
}
