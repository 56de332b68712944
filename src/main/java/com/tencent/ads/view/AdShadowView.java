/*
 * Builds a full-width overlay from two stretched shadow images, one pinned to the top edge and one
 * to the bottom, each 92 density-scaled units high. It only lays out views; the middle stays
 * uncovered, so content beneath shows through.
 */
package com.tencent.ads.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tencent.ads.utility.Utils;

/**
 * 广告容器，处理背景阴影图等
 **/
public class AdShadowView extends FrameLayout
{
	public AdShadowView(Context context)
	{
		super(context);

		// Rounded to whole pixels, e.g. 138 px at density 1.5.
		int height = Math.round(92 * Utils.density);

		ImageView shadowUpImgView = new ImageView(getContext());
		// Loaded at scale 1, unlike the half-density scaling in the count views.
		shadowUpImgView.setImageDrawable(Utils.loadDrawable("images/ad_shadow_up.png", 1));
		shadowUpImgView.setScaleType(ImageView.ScaleType.FIT_XY);
		FrameLayout.LayoutParams shadowUpLayoutParams = new FrameLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, height);
		shadowUpLayoutParams.gravity = Gravity.TOP;
		addView(shadowUpImgView, shadowUpLayoutParams);

		ImageView shadowDownImgView = new ImageView(getContext());
		shadowDownImgView.setImageDrawable(Utils.loadDrawable("images/ad_shadow_down.png",
				1));
		shadowDownImgView.setScaleType(ImageView.ScaleType.FIT_XY);
		FrameLayout.LayoutParams shadowDownLayoutParams = new FrameLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, height);
		shadowDownLayoutParams.gravity = Gravity.BOTTOM;
		addView(shadowDownImgView, shadowDownLayoutParams);
	}
}
