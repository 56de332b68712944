/*
 * Forwards any click on the view it is attached to to AdView.handleClick.
 */
package com.tencent.ads.view;

import android.view.View;

class AdViewClickListener implements View.OnClickListener
{
	final AdView view;

	AdViewClickListener (AdView view) {
		this.view = view;
	}

	public void onClick(View v)
	{
		view.handleClick();
	}
}
