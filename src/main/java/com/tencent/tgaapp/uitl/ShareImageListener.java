package com.tencent.tgaapp.uitl;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.tencent.oneshare.OneShare;

/**
 * Only a successful load stores the bitmap. A failed or cancelled load leaves the static field
 * unchanged; the web page is shared to the WeChat target either way, with the bitmap held then.
 */
final class ShareImageListener implements ImageLoadingListener {
	private final Context context;
	private final int target;
	private final String title, description, url;

	ShareImageListener(Context context, int target, String title, String description, String url) {
		this.context = context;
		this.target = target;
		this.title = title;
		this.description = description;
		this.url = url;
	}

	private void share() {
		OneShare.getInstance(context).getShare(target, context)
				.shareWebpage((Activity) context, title, description, ShareUtils.shareImage, url);
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {

	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		ShareUtils.shareImage = loadedImage;
		share();
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		share();
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		share();
	}
}
