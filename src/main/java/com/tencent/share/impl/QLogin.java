/*
 * Process-wide holder for the QQ SDK's QQAuth. getInstance lazily creates one QLogin, and getAuth
 * lazily creates one QQAuth from the OneShare QQ app id. Both use volatile fields with a
 * synchronized recheck, so any Context passed after the first creation is ignored.
 */
package com.tencent.share.impl;

import android.content.Context;

import com.tencent.connect.auth.QQAuth;
import com.tencent.oneshare.OneShare;
import com.tencent.share.Login;

public class QLogin implements Login {
	private static volatile QLogin instance;
	private static volatile QQAuth auth;
	Context context;

	private synchronized static void createInstance(Context context) {
		if (instance == null) {
			instance = new QLogin(context);
		}
	}

	public static QLogin getInstance(Context context) {
		if (instance == null) {
			createInstance(context);
		}
		return instance;
	}

	private synchronized static void createAuth(Context context) {
		if (auth == null) {
			auth = QQAuth.createInstance(OneShare.getInstance(context).getQqAppId(), context);
		}
	}

	public QQAuth getAuth(Context context) {
		if (auth == null) {
			createAuth(context);
		}
		return auth;
	}

	protected QLogin(Context context) {
		this.context = context.getApplicationContext();
	}
}
