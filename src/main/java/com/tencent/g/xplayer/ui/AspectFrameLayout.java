package com.tencent.g.xplayer.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The frame the live player's views sit in (LiveSDKPlayer extends it).
 */
public class AspectFrameLayout extends FrameLayout {

	public AspectFrameLayout(Context context) {
		super(context);
	}

	public AspectFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
