/*
 * Builds a banner ImageView by inflating view_banner with no parent, then starts an asynchronous
 * Universal Image Loader fetch of the URL into it with the app-wide options. The caller adds the
 * returned view to its container.
 */
package com.tencent.tgaapp.main.mainpage.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.tgaapp.R;
import com.tencent.tgaapp.base.TGAApplication;

public class ViewFactory {

	public static ImageView createBannerView(Context context, String imageUrl) {
	   	ImageView imageView = (ImageView) LayoutInflater.from(context).inflate(R.layout.view_banner, null);
	   	ImageLoader.getInstance().displayImage(imageUrl, imageView,TGAApplication.option);
	   	return imageView;
	}
}
