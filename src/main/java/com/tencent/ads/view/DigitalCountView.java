/*
 * Displays a zero-padded number as a row of digit images cut from one sprite. Each digit is an
 * ImageView showing the whole sprite through a translation matrix that moves the wanted digit into
 * view. Views are cached in digitViews and reused on every showNumber call.
 */
package com.tencent.ads.view;

import android.content.Context;
import android.graphics.Matrix;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tencent.ads.utility.SLog;
import com.tencent.ads.utility.Utils;

import java.util.ArrayList;

/**
 * 数字计数器View
 */
class DigitalCountView extends LinearLayout
{
	public static final int ITEM_WIDTH = (int) (10 * Utils.density);
	public static final int ITEM_HEIGHT = (int) (15 * Utils.density);

	private final ArrayList<ImageView> digitViews = new ArrayList<ImageView>();
	private final int digitCount;
	private final String format;

	DigitalCountView(Context context, int count)
	{
		super(context);

		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER);

		this.digitCount = count;
		// Builds the pattern from the width, e.g. count 3 gives "%03d", so 7 shows as 007.
		this.format = String.format("%%0%dd", count);

		// 初始化为0
		showNumber(0);
	}

	/**
	 * 显示数字
	 * 
	 * @param number
	 */
	void showNumber(int number)
	{
		// 删除所有View
		removeAllViews();

		String numberStr = String.format(format, number);
		float scale = Utils.density / 2; // 2倍图处理

		int index = 0;
		for (int i = 0; i < numberStr.length(); i++)
		{
			int n = numberStr.charAt(i) - '0'; // 数字
			ImageView numberView = null;
			// A new view is created only when more digits are needed than ever before; a number
			// wider than count, such as 1234 with count 3, adds views.
			if (index >= digitViews.size())
			{
				numberView = new ImageView(getContext());
				numberView.setLayoutParams(new LayoutParams(ITEM_WIDTH,
						ITEM_HEIGHT));
				numberView.setImageDrawable(Utils.loadDrawable(
						"images/ad_digital.png", scale));
				numberView.setScaleType(ImageView.ScaleType.MATRIX);
				digitViews.add(numberView);
			}

			numberView = digitViews.get(index);

			// offset
			Matrix matrix = new Matrix();
			// Shifts the sprite left by one item width per digit value so that digit's slice lines
			// up with the view; digit 3 at density 2 gives -60 px.
			int offset = - (n * ITEM_WIDTH);
			SLog.debug("offset:"+offset);
			matrix.postTranslate(offset, 0);
			numberView.setImageMatrix(matrix);

			// removeAllViews above detached every cached view, so each is added back here in digit
			// order.
			if (numberView.getParent() == null)
			{
				addView(numberView);
			}
			index++;
		}
	}
}
