package com.tencent.tgaapp.component;

import android.content.Context;
import android.content.res.TypedArray;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Orientation;

/**
 * The footer shown when the list is pulled from its end to load more.
 */
public class SimpleLoadingLayout extends TGPLoadingLayout {

    public SimpleLoadingLayout(Context context, Mode mode, Orientation orientation, TypedArray attrs) {
        super(context, mode, orientation, attrs);
    }

    @Override
    protected int getDefaultDrawableResId() {
        return com.handmark.pulltorefresh.library.R.drawable.default_ptr_flip;
    }
}
