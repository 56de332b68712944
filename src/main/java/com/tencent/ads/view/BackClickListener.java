/*
 * Handles the back button of an AdPage. If the reload view is showing, it closes it, restores the
 * web view and stored title, and hides the button when there is no history; otherwise it steps the
 * web view back.
 */
package com.tencent.ads.view;

import android.view.View;

class BackClickListener implements View.OnClickListener
{

	final AdPage page;

	BackClickListener(AdPage page)
	{
		this.page = page;
	}

	/**
	 * 后退按钮
	 */
	public void onClick(View v)
	{
		if (page.webView != null)
		{
			if (page.reloadView != null && page.reloadView.isShown())
			{
				page.reloadView.setVisibility(View.GONE);
				
				if (!page.webView.canGoBack()){
					page.backButton.setVisibility(View.GONE);
				}

				page.titleView.setText(page.title);
				page.webView.setVisibility(View.VISIBLE);
			}
			else
			{
				page.webView.goBack();
			}
		}
	}

}
