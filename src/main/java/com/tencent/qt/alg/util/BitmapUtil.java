package com.tencent.qt.alg.util;

import android.graphics.Bitmap;

import com.tencent.share.OneShareUtils;

public class BitmapUtil {
    /**
     * The image shared as a picture, no wider than 720 px (ratio kept); the original stays intact.
     */
    public static Bitmap scale(Bitmap bitmap) {
        return OneShareUtils.scaleToWidth(bitmap, 720, false);
    }
}
