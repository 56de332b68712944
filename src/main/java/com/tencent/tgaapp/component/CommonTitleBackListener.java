/*
 * Closes the given activity on click; CommonTitleBaseActivity attaches it to the title bar's left
 * image.
 */
package com.tencent.tgaapp.component;

import android.view.View;

public class CommonTitleBackListener implements View.OnClickListener {
	final CommonTitleBaseActivity activity;
	public CommonTitleBackListener(CommonTitleBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
