/*
 * Builds the dots once per page count, then recolours them by index as pages turn.
 */
package com.tencent.tgaapp.component.editinput;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tencent.common.util.DeviceUtils;
import com.tencent.tgaapp.R;

/**
 * A row of page dots under the smiley pages; the selected page's dot stands out.
 */
public class DotView extends LinearLayout {

	public DotView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setDotCount(int count) {
		// Old dots are dropped first, so a repeated call replaces the row. Every new dot starts
		// unselected, so setSelectedDot must be called again afterwards.
		removeAllViews();
		int margin = DeviceUtils.dip2px(getContext(), 3);
		for (int i = 0; i < count; i++) {
			ImageView dot = new ImageView(getContext());
			dot.setImageResource(R.drawable.dot_normal);
			LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			params.setMargins(margin, 0, margin, 0);
			addView(dot, params);
		}
	}

	/**
	 * An index outside 0 to count-1 leaves every dot in the normal picture.
	 */
	public void setSelectedDot(int index) {
		for (int i = 0; i < getChildCount(); i++) {
			((ImageView) getChildAt(i)).setImageResource(i == index ? R.drawable.dot_selected : R.drawable.dot_normal);
		}
	}
}
