/*
 * Sends shares to QQ through the SDK's QQShare. The bitmap variants save the image to a temporary
 * file, and the URL variants fill a Bundle with a req_type code and cflag and pass it to
 * doShareToQQ. Results arrive later through one shared ShareUiListener, which forwards them to the
 * login listener when one is set and otherwise shows a toast. shareType and activity are
 * overwritten by each call, so a callback reads the values of the latest request. The instance is
 * a lazily created per-process singleton.
 */
package com.tencent.share.impl;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;

import com.tencent.connect.auth.QQAuth;
import com.tencent.connect.auth.QQToken;
import com.tencent.connect.share.QQShare;
import com.tencent.oneshare.OneShare;
import com.tencent.share.OneShareUtils;
import com.tencent.share.Share;
import com.tencent.share.ShareLoginListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class QShare extends Share {

	/**
	 * req_type code of the latest request: 1 for a webpage, 2 for music, 5 for an image.
	 * ShareUiListener reads it when a result arrives.
	 */
	protected int shareType = 1;
	protected ShareLoginListener loginListener;
	private Context appContext;
	/** The activity of the latest request; the result toast shows on it. */
	private Activity activity;
	private QQShare qqShare = null;

	private static volatile QShare instance;
	/**
	 * Sent as cflag in every bundle; it stays 0 for plain QQ shares, and QZoneShare sets bit 1
	 * through addFlag.
	 */
	private int flags = 0;
	private ShareUiListener listener = new ShareUiListener();

	/**
	 * Builds QQShare from the token of the QLogin singleton's QQAuth, so constructing the first
	 * QShare also creates the shared QQAuth.
	 */
	protected QShare(Context context) {

		this.appContext = context.getApplicationContext();
		QLogin qLogin = QLogin.getInstance(context);
		QQAuth auth = qLogin.getAuth(context);
		QQToken token = auth.getQQToken();
		qqShare = new QQShare(context, token);
	}

	private synchronized static void createInstance(Context context) {
		if (instance == null) {
			instance = new QShare(context);
		}
	}

	/**
	 * The unsynchronized check avoids locking once the instance exists; the synchronized recheck
	 * in createInstance keeps two racing threads from creating two instances.
	 */
	public static QShare getInstance(Context context) {
		if (instance == null) {
			createInstance(context);
		}
		return instance;
	}

	/**
	 * Returns true regardless of device state; whether QQ is installed is checked separately
	 * through isAppInstalled.
	 */
	@Override
	public boolean isAvailable() {
		return true;
	}

	@Override
	public boolean shareWebpage(Activity activity, String title, String summary,
			Bitmap bitmap, String targetUrl) {
		// Writes the bitmap to a temporary file named with sharetemp and passes its path as
		// imageUrl. The call dispatches dynamically, so a subclass override such as the one in
		// QZoneSharePro handles it.
		String imgUrl = OneShareUtils.saveBitmapToTemp(bitmap, "sharetemp");
		return shareWebpageWithImageUrl(activity, title, summary, imgUrl,
				targetUrl);
	}

	@Override
	public boolean shareWebpageWithImageUrl(Activity activity, String title,
			String summary, String imageUrl, String targetUrl) {
		// Must be set before sending, because the listener reads this field when the result comes
		// back.
		shareType = 1;
		Bundle bundle = new Bundle();
		bundle.putString("title", title);
		bundle.putString("targetUrl", targetUrl);
		bundle.putString("summary", summary);
		bundle.putString("imageUrl", imageUrl);
		bundle.putString("appName", OneShare.getInstance(null)
				.getAppName());
		bundle.putString("site", "http://site.example");
		bundle.putInt("req_type", shareType);
		bundle.putInt("cflag", flags);
		return doShareToQQ(activity, bundle);
	}

	@Override
	public boolean shareImage(Activity activity, Bitmap bitmap) {
		String imgUrl = OneShareUtils.saveBitmapToTemp(bitmap, "sharetemp");
		return shareImageFile(activity, imgUrl);
	}

	@Override
	public boolean shareImageFile(Activity activity, String imgUrl) {
		// An image share sends only the local file path under imageLocalUrl, with no title,
		// summary or target URL.
		shareType = 5;
		Bundle bundle = new Bundle();
		bundle.putString("appName", OneShare.getInstance(null)
				.getAppName());
		bundle.putString("imageLocalUrl", imgUrl);
		bundle.putInt("req_type", shareType);
		bundle.putInt("cflag", flags);
		return doShareToQQ(activity, bundle);
	}

	@Override
	public boolean shareMusic(Activity activity, String title, String summary,
			Bitmap bitmap, String targetUrl, String audioUrl, AutoType autoType) {
		String imgUrl = OneShareUtils.saveBitmapToTemp(bitmap, "sharetemp");
		return shareMusicWithImageUrl(activity, title, summary, imgUrl,
				targetUrl, audioUrl, autoType);
	}

	@Override
	public boolean shareMusicWithImageUrl(Activity activity, String title,
			String summary, String imageUrl, String targetUrl,
			String audioUrl, AutoType autoType) {
		shareType = 2;
		Bundle bundle = new Bundle();
		bundle.putString("title", title);
		bundle.putString("targetUrl", targetUrl);
		bundle.putString("summary", summary);
		bundle.putString("imageUrl", imageUrl);
		bundle.putString("appName", OneShare.getInstance(null)
				.getAppName());
		// Adds the audio URL under audio_url to the same fields a webpage share uses; autoType is
		// not read here.
		bundle.putString("audio_url", audioUrl);
		bundle.putInt("req_type", shareType);
		bundle.putInt("cflag", flags);

		return doShareToQQ(activity, bundle);
	}

	// 分享到QQ空间需要增加此标记
	protected void addFlag() {
		// Sets bit 1 and keeps any other bits, so calling it twice leaves flags at 1.
		flags |= 1;
	}

	@Override
	public void setLoginListener(ShareLoginListener listener) {
		this.loginListener = listener;
	}

	/**
	 * Returns false when shareToQQ throws, after logging the exception. Otherwise the real
	 * outcome arrives through ShareUiListener.
	 */
	private boolean doShareToQQ(Activity activity, Bundle bundle) {
		Log.d("OneShare", "doShareToQQ");
		// Stored before calling the SDK, so a result toast for this request shows on this
		// activity.
		this.activity = activity;
		try {
			qqShare.shareToQQ(activity, bundle, listener);
		} catch (Exception e) {
			// Any exception from shareToQQ is logged and reported as false; no listener callback
			// is then expected.
			Log.w("OneShare", e.getMessage());
			return false;
		}
		return true;
	}

	@Override
	public boolean isAppInstalled(Activity activity) {
		return OneShareUtils.isQqInstalled(activity);
	}

	/**
	 * One listener instance serves every request of this sharer, so callbacks cannot tell requests
	 * apart except through the shareType and activity fields.
	 */
	private class ShareUiListener implements IUiListener {

		@Override
		public void onCancel() {
			if (shareType != 5) {
			}

			// Cancellation is only forwarded to a login listener; without one it is just logged.
			if (loginListener != null) {
				loginListener.onCancel();
			}
			Log.d("OneShare", "onCancel");
		}

		@Override
		public void onComplete(Object result) {

			// A login listener takes the raw result, and no toast is shown in that case.
			if (loginListener != null) {
				loginListener.onComplete(result);
			}else {
				try{
					// Only a JSONObject result produces a toast. A ret of 0 shows the success
					// message, and any other value, such as -1, shows the failure message. A
					// missing ret throws, and the catch logs it without a toast.
					if(result instanceof JSONObject){
						JSONObject jsonObject=(JSONObject) result;
						int ret = jsonObject.getInt("ret");
						String msg;
						if (0 == ret) {
							msg="分享成功";
						} else {
							msg="分享失败";
						}
						OneShareUtils.logToast(activity, msg, null);
					}
				}catch (Exception e){
					Log.d("OneShare", "onComplete:"+e.getMessage());
				}
			}
			Log.d("OneShare", "onComplete");
		}

		@Override
		public void onError(UiError error) {
			// The error code, message and detail are forwarded; without a listener the error is
			// only logged.
			if (loginListener != null) {
				loginListener.onError(error.errorCode, error.errorMessage,
						error.errorDetail);
			}
			Log.d("OneShare", "onError");
		}
	}

}
