package com.tencent.tgaapp.main.mainpage.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.RelativeLayout;

import com.tencent.imageloader.core.assist.FailReason;
import com.tencent.imageloader.core.listener.ImageLoadingListener;
import com.tencent.qt.alg.util.DeviceManager;

/**
 * 主页推荐模块中的条目中的图片的加载监听器
 */
class RecommendImageLoadListener implements ImageLoadingListener {
    final MainPageRcommendItem item;

    RecommendImageLoadListener(MainPageRcommendItem item) {
        this.item = item;
    }

    @Override
    public void a(String s, View view) {

    }

    @Override
    public void a(String s, View view, FailReason failReason) {

    }

    /**
     * Only the overload that receives the Bitmap does anything: it resizes the poster to the
     * computed width.
     */
    @Override
    public void a(String s, View view, Bitmap bitmap) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) item.posterView.getLayoutParams();
        lp.width = (int) DeviceManager.a(item.getContext()) - DeviceManager.a(item.getContext(), 20.f);
        // Keeps the bitmap's aspect ratio. Multiplying before dividing limits truncation: width
        // 1000 with a 1600x900 bitmap gives 1000*900/1600 = 562.
        lp.height = lp.width * bitmap.getHeight() / bitmap.getWidth();
        item.posterView.requestLayout();
    }

    @Override
    public void b(String s, View view) {

    }
}
