/*
 * Listens to the image loader for one anchor face in the followed list; of its four events, only a
 * failed load acts.
 */
package com.tencent.tgaapp.main.myinfo.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.tencent.tgaapp.R;

/**
 * An anchor's face that can't be loaded shows the default head.
 */
class FellowImageLoadCallback implements ImageLoadingListener {
    final MyFellowListAdapter adapter;
    final int position;

    FellowImageLoadCallback(MyFellowListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    /**
     * The view passed back is the target ImageView, which gets the default head. A cancelled load
     * leaves the view unchanged.
     */
    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        ((ImageView) view).setImageResource(R.drawable.ic_myinfo_defaultheader);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }
}
