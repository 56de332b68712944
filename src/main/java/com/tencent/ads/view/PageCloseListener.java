/*
 * Close button action: a page opened from an Activity finishes it when its context is an Activity;
 * otherwise the page closes itself.
 */
package com.tencent.ads.view;

import android.app.Activity;
import android.view.View;

class PageCloseListener implements View.OnClickListener
{
	final AdPage page;

	PageCloseListener(AdPage page)
	{
		this.page = page;
	}

	/**
	 * 关闭按钮点击事件
	 */
	public void onClick(View v)
	{
		if (page.fromActivity)
		{
			if (page.context instanceof Activity)
			{
				((Activity) page.context).finish();
			}
		}
		else
		{
			page.close();
		}
	}
}
