/*
 * Common contract for the WeChat and QQ sharers. Each share method takes the calling Activity and
 * returns false when the request could not be issued. Results reach a ShareLoginListener where the
 * implementation uses one. Factory hands out the concrete sharers.
 */
package com.tencent.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.share.impl.QShare;
import com.tencent.share.impl.QZoneShare;
import com.tencent.share.impl.WXShare;
import com.tencent.share.impl.WXTimelineShare;

abstract public class Share {

	/**
	 * Chooses the music URL fields: in WXShare, the low-band value fills the low-band URLs; QShare
	 * does not read it.
	 */
	public enum AutoType {
		_AutoType_LowBand;
	}

	abstract public boolean isAppInstalled(Activity activity);

	abstract public boolean isAvailable();

	abstract public boolean shareImage(Activity activity,
			Bitmap bitmap);

	abstract public boolean shareImageFile(Activity activity,
			String imagePath);

	abstract public boolean shareWebpage(Activity activity,
			String title, String summary,
			Bitmap bitmap, String targetUrl);

	abstract public boolean shareMusic(Activity activity,
			String title, String summary,
			Bitmap bitmap, String targetUrl, String audioUrl,
			AutoType autoType);

	abstract public boolean shareWebpageWithImageUrl(Activity activity,
			String title, String summary, String imageUrl,
			String targetUrl);

	abstract public boolean shareMusicWithImageUrl(Activity activity,
			String title, String summary, String imageUrl,
			String targetUrl, String audioUrl, AutoType autoType);

	abstract public void setLoginListener(ShareLoginListener shareloginlistener);

	/**
	 * Each getter returns a lazily created singleton of its class, so the Context matters only on
	 * the first call.
	 */
	abstract public static class Factory {
		public static Share getWXShare(Context context) {
			return WXShare.getInstance(context);
		}

		public static Share getWXTimelineShare(Context context) {
			return WXTimelineShare.createInstance(context);
		}

		public static Share getQShare(Context context) {
			return QShare.getInstance(context);
		}

		public static Share getQZoneShare(Context context) {
			return QZoneShare.createInstance(context);
		}
	}
}
