// Stand-in: the ad SDK's helpers its views use: the screen density and the ad art read from the
// app's assets (null when the art is not there).
package com.tencent.ads.utility;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.tencent.common.base.BaseApp;

import java.io.IOException;
import java.io.InputStream;

public class Utils {

    public static float density = Resources.getSystem().getDisplayMetrics().density;

    public static Bitmap getBitmapFromAssets(Context context, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The asset image scaled by scale (the art is drawn at twice its size).
     */
    public static Drawable loadDrawable(String path, float scale) {
        Context context = BaseApp.getInstance();
        Bitmap bitmap = getBitmapFromAssets(context, path);
        if (bitmap == null) {
            return null;
        }
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        return new BitmapDrawable(context.getResources(), Bitmap.createScaledBitmap(bitmap, width, height, true));
    }
}
