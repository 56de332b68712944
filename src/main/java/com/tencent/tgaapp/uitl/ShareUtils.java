package com.tencent.tgaapp.uitl;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.oneshare.OneShare;

/**
 * 分享功能工具类
 * 
 */
public class ShareUtils {
	public static Bitmap shareImage = null;

	public static void share(Context context, int shareType, String shareTitle,
			String shareDescription, String shareWebPageUrl,String shareImageUrl) {
		// Cleared first so a bitmap from an earlier share is not reused. ShareImageListener sets
		// it when the load completes.
		shareImage = null;
		// Types 1 and 2 (WeChat) send the thumbnail as a Bitmap, so they share once ShareImageListener
		// has it; types 3 and 4 pass the image URL. Any context that is not an Activity throws
		// ClassCastException.
		switch (shareType) {
		case 1:
			ImageLoader.getInstance().loadImage(shareImageUrl, new ShareImageListener(context, 4, shareTitle,
					shareDescription, shareWebPageUrl));
			break;
		case 2:
			ImageLoader.getInstance().loadImage(shareImageUrl, new ShareImageListener(context, 8, shareTitle,
					shareDescription, shareWebPageUrl));
			break;
		case 3:
			Log.d("tgaapplive", "SHARE_TO_QQ");
			OneShare.getInstance(context).getShare(1, context).shareWebpageWithImageUrl((Activity) context, shareTitle,
					shareDescription, shareImageUrl, shareWebPageUrl);
			break;
		case 4:
			 OneShare.getInstance(context).getShare(2, context).shareWebpageWithImageUrl((Activity) context, shareTitle,
			 shareDescription, shareImageUrl, shareWebPageUrl);
			break;

		default:
			Toast.makeText(context, "\u53c2\u6570\u6709\u8bef", Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
