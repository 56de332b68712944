/*
 * Reads pixel sizes and dp scaling from the context's current display metrics.
 */
package com.tencent.common.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size and dp conversion, for every screen of the app.
 */
public class DeviceUtils {

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to nearest: 10dp at density 2.625 is 26.25, plus
        // 0.5 is 26.75, cast to 26, while 1dp at 1.5 becomes 2.0, hence 2.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
}
