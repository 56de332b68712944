/*
 * Resizes a recommended item's poster when its image finishes loading, so the poster keeps the
 * bitmap's aspect ratio. The start, failure and cancel callbacks do nothing, so the poster keeps
 * its earlier size in those cases.
 */
package com.tencent.tgaapp.main.mainpage.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.tencent.common.util.DeviceUtils;

/**
 * 主页推荐模块中的条目中的图片的加载监听器
 */
class RecommendImageLoadListener implements ImageLoadingListener {
    final MainPageRcommendItem item;

    RecommendImageLoadListener(MainPageRcommendItem item) {
        this.item = item;
    }

    @Override
    public void onLoadingStarted(String s, View view) {

    }

    @Override
    public void onLoadingFailed(String s, View view, FailReason failReason) {

    }

    @Override
    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) item.posterView.getLayoutParams();
        // The width is the screen width minus 20dp, converted to pixels for the current device.
        lp.width = DeviceUtils.getScreenWidth(item.getContext()) - DeviceUtils.dip2px(item.getContext(), 20.f);
        // The height follows the bitmap's ratio in integer arithmetic. For example, a width of 700
        // with a 400x200 bitmap gives 700*200/400 = 350. A bitmap of width 0 would throw
        // ArithmeticException.
        lp.height = lp.width * bitmap.getHeight() / bitmap.getWidth();
        // The new layout params take effect only after a layout pass is requested.
        item.posterView.requestLayout();
    }

    @Override
    public void onLoadingCancelled(String s, View view) {

    }
}
