/*
 * Replaces the toast held in OneShareUtils.toast: it cancels any previous one and then creates and
 * shows a short toast, so only the newest message stays visible.
 */
package com.tencent.share;

import android.app.Activity;
import android.widget.Toast;

final class ToastShowTask implements Runnable {
	final Activity activity;
	final String text;

	ToastShowTask(Activity activity, String text) {
		this.activity = activity;
		this.text = text;
	}

	@Override
	public void run() {
		if (OneShareUtils.toast != null) {
			OneShareUtils.toast.cancel();
			OneShareUtils.toast = null;
		}

		OneShareUtils.toast = Toast.makeText(activity, this.text,
				Toast.LENGTH_SHORT);
		OneShareUtils.toast.show();
	}
}
