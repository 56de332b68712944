/*
 * Click handler for AbnormalView's settings button; it opens the system Settings screen through
 * the view's stored context.
 */
package com.tencent.tgaapp.component;

import android.content.Intent;
import android.view.View;

class AbnormalSettingsListener implements View.OnClickListener {
	final AbnormalView view;
	AbnormalSettingsListener(AbnormalView view) {
		this.view = view;

	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
		view.context.startActivity(intent);
	}
}
