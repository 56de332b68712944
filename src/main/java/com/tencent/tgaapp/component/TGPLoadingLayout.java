/*
 * Keeps the header image still during the pull, since the pull and release hooks do nothing. It
 * switches between the image and the progress spinner when refreshing starts and when the layout
 * resets.
 */
package com.tencent.tgaapp.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Orientation;
import com.handmark.pulltorefresh.library.internal.LoadingLayout;

/**
 * Loading layout of the app's pull-to-refresh lists: the arrow while pulling, the spinner while loading.
 */
public abstract class TGPLoadingLayout extends LoadingLayout {

    public TGPLoadingLayout(Context context, Mode mode, Orientation orientation, TypedArray attrs) {
        super(context, mode, orientation, attrs);
    }

    @Override
    protected void onLoadingDrawableSet(Drawable imageDrawable) {
    }

    @Override
    protected void onPullImpl(float scaleOfLayout) {
    }

    @Override
    protected void pullToRefreshImpl() {
    }

    @Override
    protected void releaseToRefreshImpl() {
    }

    @Override
    protected void refreshingImpl() {
        // INVISIBLE rather than GONE keeps the image's space in the layout while the spinner
        // shows.
        mHeaderImage.setVisibility(View.INVISIBLE);
        mHeaderProgress.setVisibility(View.VISIBLE);
    }

    @Override
    protected void resetImpl() {
        // The spinner goes GONE here, so the resting layout holds the image alone.
        mHeaderProgress.setVisibility(View.GONE);
        mHeaderImage.setVisibility(View.VISIBLE);
    }
}
