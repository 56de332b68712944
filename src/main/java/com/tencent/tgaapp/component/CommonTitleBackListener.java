package com.tencent.tgaapp.component;

import android.view.View;

/**
 * Back button handler that finishes the activity it was created for.
 */
class CommonTitleBackListener implements View.OnClickListener {
	final CommonTitleBaseActivity activity;
	CommonTitleBackListener(CommonTitleBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
