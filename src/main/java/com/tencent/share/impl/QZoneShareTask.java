/*
 * Runnable that QZoneSharePro starts on a new thread; it calls tencent.shareToQzone with the
 * stored activity and bundle and reports to listener2.
 */
package com.tencent.share.impl;

import android.app.Activity;
import android.os.Bundle;

class QZoneShareTask implements Runnable {
	final Bundle bundle;
	final QZoneSharePro pro;
	final Activity activity;

	QZoneShareTask(QZoneSharePro pro, Activity activity, Bundle bundle) {
		this.pro = pro;
		this.activity = activity;
		this.bundle = bundle;
	}

	public void run() {
		pro.tencent.shareToQzone(activity, bundle, pro.listener2);
	}
}
