/*
 * Shares webpages to QZone through the Tencent SDK's shareToQzone instead of QQShare. The call
 * runs on a new thread through QZoneShareTask, and results reach the login listener through
 * QZoneUiListener. The other share kinds still follow the inherited QShare path.
 */
package com.tencent.share.impl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.tencent.oneshare.OneShare;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

public class QZoneSharePro extends QZoneShare {

	Tencent tencent;
	QZoneUiListener listener2 = new QZoneUiListener();

	@Override
	public boolean shareWebpageWithImageUrl(Activity activity, String title,
			String summary, String imageUrl, String targetUrl) {
		shareType = 1;
		Bundle params = new Bundle();
		params.putInt("req_type", shareType);
		params.putString("appName", OneShare.getInstance(
				null).getAppName());
		params.putString("title", title);
		params.putString("summary", summary);
		params.putString("targetUrl", targetUrl);
		params.putString("site", "http://site.example");
		// The single image is wrapped in a list stored under imageUrl, where QShare sends a plain
		// string.
		ArrayList<String> imageUrls = new ArrayList<String>();
		imageUrls.add(imageUrl);
		params.putStringArrayList("imageUrl", imageUrls);
		return doShareToQQ(activity, params);
	}

	/**
	 * Being private, this hides rather than overrides QShare.doShareToQQ, so only this class's
	 * webpage share uses it. It returns true once the thread starts, before the SDK has run.
	 */
	private boolean doShareToQQ(Activity activity, Bundle params) {
		Thread th = new Thread(new QZoneShareTask(this,activity,params));
		th.start();
		return true;
	}

	protected QZoneSharePro(Context context) {
		super(context);
		// A separate Tencent instance created from the OneShare QQ app id; QZoneShareTask uses it
		// for the QZone call.
		tencent = Tencent.createInstance(OneShare.getInstance(context).getQqAppId(), context);
	}

	/**
	 * Forwards each callback only to loginListener; with none set, results are dropped and no
	 * toast is shown.
	 */
	class QZoneUiListener implements IUiListener {
		QZoneSharePro pro = QZoneSharePro.this;

		@Override
		public void onCancel() {
			if (pro.loginListener != null) {
				pro.loginListener.onCancel();
			}
		}

		@Override
		public void onComplete(Object response) {
			if (pro.loginListener != null) {
				pro.loginListener.onComplete(response);
			}
		}

		@Override
		public void onError(UiError e) {
			if (pro.loginListener != null) {
				pro.loginListener.onError(e.errorCode, e.errorMessage,
						e.errorDetail);
			}
		}
	}
}
