/*
 * Sends shares to WeChat through the IWXAPI taken from the WXLogin singleton. Each public method
 * checks its input and builds a WXMediaMessage holding a webpage, image or music object, plus an
 * optional compressed thumbnail. sendMessage then wraps the message in a SendMessageToWX.Req with
 * a transaction id and the scene and returns the result of sendReq. The image-URL variants decode
 * the image into a bitmap and delegate to the bitmap variants. shareScene chooses between chat and
 * timeline, and WXTimelineShare switches it in its constructor.
 */
package com.tencent.share.impl;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.tencent.common.log.TLog;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXMusicObject;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.share.OneShareUtils;
import com.tencent.share.Share;
import com.tencent.share.ShareLoginListener;

public class WXShare extends Share {

	private static volatile WXShare instance = null;

	protected Context context;
	protected IWXAPI api;
	private int shareScene = 0;

	protected WXShare(Context context) {
		this.context = context.getApplicationContext();
		// getApi creates and registers the api on first use, so once any WXShare exists,
		// WXLogin.isAppInstalled no longer short-circuits to false.
		api = WXLogin.getInstance(context).getApi();
	}

	private synchronized static void createInstance(Context context) {
		if (instance == null) {
			instance = new WXShare(context);
		}
	}

	public static WXShare getInstance(Context context) {
		if (instance == null) {
			createInstance(context);
		}
		return instance;
	}

	@Override
	public boolean isAppInstalled(Activity activity) {
		return WXLogin.getInstance(context)
				.isAppInstalled(activity);
	}

	@Override
	public boolean isAvailable() {
		return true;
	}

	// 1 = timeline scene
	protected void setTimelineScene() {
		shareScene = 1;
	}

	/**
	 * Prefixes the current millisecond time with the type: "img" at 12345 gives "img12345", and a
	 * null type gives just "12345".
	 */
	private String buildTransaction(String type) {
		return type == null ? String.valueOf(OneShareUtils.nowMillis()) : (type
				+ OneShareUtils.nowMillis());
	}

	private boolean sendMessage(WXMediaMessage mediaMessage, String transaction) {
		Log.d("OneShare", "doShareToWX");
		TLog.logDebug("OneShare", "sendReq doShareToWX ");

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = buildTransaction(transaction);
		req.message = mediaMessage;
		req.scene = shareScene;
		// True means the SDK accepted the request, not that the user finished sharing.
		boolean res = api.sendReq(req);
		TLog.logDebug("OneShare", "sendReq doShareToWX result:" + res);
		return res;
	}

	/**
	 * Scales the bitmap to width 100 and compresses the result to at most 32768 bytes, then
	 * recycles the scaled copy. If scaling returns null, the method returns null and the message
	 * carries no thumbnail.
	 */
	private byte[] buildThumbnail(Bitmap bitmap, boolean hasData) {
		byte[] thumbData = null;
		Bitmap thumbBmp = OneShareUtils.scaleToWidth(bitmap, 100, hasData);
		if (thumbBmp != null) {
			thumbData = OneShareUtils.compressToMaxSize(thumbBmp,true, 32768L);
			thumbBmp.recycle();
		}
		return thumbData;
	}

	@Override
	public boolean shareWebpage(Activity activity, String title,
			String summary, Bitmap bitmap, String targetUrl) {
		// A webpage share needs a target URL; a null or empty one returns false and nothing is
		// sent.
		if (targetUrl == null || targetUrl.length() <= 0) {
			return false;
		}

		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = targetUrl;
		WXMediaMessage mediaMessage = new WXMediaMessage(webpage);
		mediaMessage.title = title;
		mediaMessage.description = summary;

		// The thumbnail is optional; a null bitmap sends the webpage without thumbData.
		if (bitmap != null) {
			mediaMessage.thumbData = buildThumbnail(bitmap, false);
		}
		return sendMessage(mediaMessage, "webpage");
	}

	@Override
	public boolean shareWebpageWithImageUrl(Activity activity, String title,
			String summary, String imageUrl, String targetUrl) {
		// Decodes the image at imageUrl into a thumbnail bitmap and delegates to shareWebpage, so
		// the same target URL check applies.
		return shareWebpage(
				activity,
				title,
				summary,
				OneShareUtils.decodeThumbnail(imageUrl,
						100, 100,
						true), targetUrl);
	}

	private boolean shareImageObject(String absolutePath, Bitmap bitmap) {
		WXImageObject imageObject;
		// A path that OneShareUtils.parseUrl accepts is sent as a remote imageUrl, and anything
		// else as a local file path. Without a path, the bitmap itself becomes the image.
		if (absolutePath != null) {
			imageObject = new WXImageObject();
			if (OneShareUtils.parseUrl(absolutePath) != null) {
				imageObject.imageUrl = absolutePath;
			} else {
				imageObject.setImagePath(absolutePath);
			}
		} else {
			// Reassigning bitmap means the thumbnail below is built from this copy scaled to width
			// 720, not from the original.
			bitmap = OneShareUtils.scaleToWidth(bitmap, 720,
					false);
			imageObject = new WXImageObject(bitmap);
		}

		WXMediaMessage mediaMessage = new WXMediaMessage();
		mediaMessage.mediaObject = imageObject;
		byte[] thumbData=null;
		// Any exception while building the thumbnail is logged and stops the share, which returns
		// false without sending.
		try {
			thumbData=buildThumbnail(bitmap, false);
			mediaMessage.thumbData = thumbData;
		} catch (Exception e) {
			TLog.logMessage("OneShare", "WXShare gotoShareImage " + e.getMessage());
			Log.e("OneShare", e.getMessage());
			return false;
		}

		return sendMessage(mediaMessage, "img");
	}

	@Override
	public boolean shareImage(Activity activity, Bitmap bitmap) {
		if (bitmap == null) {
			TLog.logDebug("OneShare", "WXShare shareImage bitmap == null");
			return false;
		}

		return shareImageObject(null, bitmap);
	}

	@Override
	public boolean shareImageFile(Activity activity, String absolutePath) {
		// The decoded thumbnail feeds only thumbData, while the full image travels as the path or
		// URL; a null or empty path returns false.
		if (absolutePath != null && absolutePath.length() > 0) {
			return shareImageObject(absolutePath, OneShareUtils.decodeThumbnail(
					absolutePath, 100, 100,
					true));
		} else {
			return false;
		}
	}

	@Override
	public boolean shareMusic(Activity activity, String title,
			String summary, Bitmap bitmap, String targetUrl, String audioUrl,
			AutoType autoType) {
		// A music share needs an audio URL; a null or empty one returns false.
		if (audioUrl == null || audioUrl.length() <= 0) {
			return false;
		}
		WXMusicObject music = new WXMusicObject();
		// A null autoType throws NullPointerException from the switch. The low-band value fills
		// the low-band fields, and any other value fills the normal music fields.
		switch (autoType) {
		case _AutoType_LowBand:
			music.musicLowBandUrl = targetUrl;
			music.musicLowBandDataUrl = audioUrl;
			break;
		default:
			music.musicUrl = targetUrl;
			music.musicDataUrl = audioUrl;
			break;
		}

		WXMediaMessage mediaMessage = new WXMediaMessage();
		mediaMessage.mediaObject = music;
		mediaMessage.title = title;
		mediaMessage.description = summary;

		if (bitmap != null) {
			// Passes true as the second argument, where the webpage and image thumbnails pass
			// false.
			mediaMessage.thumbData = buildThumbnail(bitmap, true);
		}

		return sendMessage(mediaMessage, "music");
	}

	@Override
	public boolean shareMusicWithImageUrl(Activity activity, String title,
			String summary, String imageUrl, String targetUrl,
			String audioUrl, AutoType autoType) {
		return shareMusic(
				activity,
				title,
				summary,
				OneShareUtils.decodeThumbnail(imageUrl,
						100, 100,
						true), targetUrl, audioUrl, autoType);
	}

	/**
	 * Does nothing, because WeChat results are not routed to a ShareLoginListener here.
	 */
	@Override
	public void setLoginListener(ShareLoginListener shareloginlistener) {
	}
}
