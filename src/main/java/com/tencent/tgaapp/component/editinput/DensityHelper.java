package com.tencent.tgaapp.component.editinput;

import android.content.Context;

import com.tencent.common.util.DeviceUtils;

/**
 * dp to pixels for the screen the context is on.
 */
public class DensityHelper {

	public int toPixel(Context context, float dp) {
		return DeviceUtils.dip2px(context, dp);
	}
}
