/*
 * Runs on a ThreadManager worker, scales the static shared bitmap and stores the result in the
 * static field that ShareActivity.shareTo prefers for image shares.
 */
package com.tencent.oneshare;

import com.tencent.qt.alg.util.BitmapUtil;

/**
 * 图片分享时，在后台生成压缩过后的图片
 */
class ScaleImageTask implements Runnable {

    final ShareActivity activity;

    ScaleImageTask(ShareActivity a) {
        activity = a;
    }

    @Override
    public void run() {
        ShareActivity.setmShareImage_scale(BitmapUtil.scale(ShareActivity.getmShareImage()));
    }
}
