/*
 * Logs the tap and calls AdPage.refresh when the refresh button is clicked.
 */
package com.tencent.ads.view;

import android.view.View;

import com.tencent.ads.utility.SLog;

class RefreshClickListener implements View.OnClickListener
{

	final AdPage page;

	RefreshClickListener(AdPage page)
	{
		this.page = page;
	}

	/**
	 * 刷新按钮事件
	 */
	public void onClick(View v)
	{
		SLog.trace("refreshImgBtn onClick");
		page.refresh();
	}

}
