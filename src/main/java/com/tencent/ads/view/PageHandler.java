/*
 * Handles AdPage refresh messages on the looper of the thread that created it. Code 1000 shows
 * loading for two seconds when the reload view is showing with pageState 2; otherwise it reloads
 * the web view, logging failures. Code 1003 ends the loading state.
 */
package com.tencent.ads.view;

import android.os.Handler;
import android.os.Message;

import com.tencent.ads.utility.SLog;

class PageHandler extends Handler
{
	final AdPage page;

	PageHandler(AdPage page)
	{
		this.page = page;
	}

	@Override
	public void handleMessage(Message msg)
	{
		if (msg != null)
		{
			switch (msg.what)
			{
			case 1000:
				if (page.reloadView != null && page.reloadView.isShown()
						&& page.pageState == 2)
				{
					page.showLoading();
					page.handler.sendEmptyMessageDelayed(1003,
							2000);
				}
				else
				{
					if (page.webView != null)
					{
						try
						{
							page.webView.reload();
						}
						catch(Throwable tr)
						{
							SLog.error(AdPage.class.getSimpleName(), tr.getMessage());
						}
					}
				}
				break;
			case 1003:
				page.hideLoading();
				break;
			}
		}
	}

}
