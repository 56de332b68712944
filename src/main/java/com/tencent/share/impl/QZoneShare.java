/*
 * QQ sharer whose constructor adds the QZone cflag bit. It keeps its own lazily created singleton
 * in instance2, separate from QShare's instance.
 */
package com.tencent.share.impl;

import android.content.Context;

public class QZoneShare extends QShare {

	private static volatile QZoneShare instance2;

	private synchronized static void createZoneInstance(Context context) {
		if (instance2 == null) {
			instance2 = new QZoneShare(context);
		}
	}

	public static QZoneShare createInstance(Context context) {
		if (instance2 == null) {
			createZoneInstance(context);
		}
		return instance2;
	}

	protected QZoneShare(Context context) {
		super(context);
		addFlag();
	}

}
