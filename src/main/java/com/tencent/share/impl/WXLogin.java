/*
 * Process-wide holder for the WeChat IWXAPI that WXShare uses. getInstance lazily creates one
 * WXLogin that keeps the application context. getApi lazily creates the api with the OneShare
 * Weixin app id and registers it.
 */
package com.tencent.share.impl;

import android.app.Activity;
import android.content.Context;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.oneshare.OneShare;
import com.tencent.share.Login;

public class WXLogin implements Login {
	private static volatile WXLogin instance = null;
	private static volatile IWXAPI api;
	Context context;

	private synchronized static void createApi(Context context) {
		if (api == null) {
			boolean useWXAppSupportAPI = false;
			IWXAPI created = WXAPIFactory.createWXAPI(context, OneShare.getInstance(context)
					.getWeixinAppId(), useWXAppSupportAPI);
			created.registerApp(OneShare.getInstance(
					context).getWeixinAppId());
			// Assigned only after registerApp, so any thread that sees the volatile field as
			// non-null gets an api that is already registered.
			api = created;
		}
	}

	public IWXAPI getApi() {
		if (api == null) {
			createApi(context);
		}
		return api;
	}

	protected WXLogin(Context context) {
		this.context = context.getApplicationContext();
	}

	private synchronized static void createInstance(Context context) {
		if (instance == null) {
			instance = new WXLogin(context);
		}
	}

	public static WXLogin getInstance(Context context) {
		if (instance == null) {
			createInstance(context);
		}
		return instance;
	}

	public boolean isAppInstalled(Activity activity) {
		// Returns false until getApi has run at least once.
		if (api != null) {
			return api.isWXAppInstalled();
		}
		return false;
	}
}
