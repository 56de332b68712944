/*
 * Pull-to-refresh list with the same loading layouts, background and focus clearing as
 * TGAPullToRefreshGridView, here through ListScrollListener. It adds setHeaderVisible to hide or
 * show the pull-down header, and onLayout catches and prints any exception from the parent's
 * layout pass instead of letting it propagate.
 */
package com.tencent.tgaapp.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.internal.LoadingLayout;

public class TGAPullToRefreshListView extends PullToRefreshListView {

    Context context;

    public TGAPullToRefreshListView(Context context) {
        super(context);
        init(context);
    }

    public TGAPullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TGAPullToRefreshListView(Context context, Mode mode) {
        super(context, mode);
        init(context);
    }

    public TGAPullToRefreshListView(Context context, Mode mode, AnimationStyle animStyle) {
        super(context, mode, animStyle);
        init(context);
    }

    public TGPLoadingLayout getHeaderLoadingLayout() {
        return (TGPLoadingLayout) super.getHeaderLayout();
    }

    public TGPLoadingLayout getFooterLoadingLayout() {
        return (TGPLoadingLayout) super.getFooterLayout();
    }

    @Override
    protected LoadingLayout createLoadingLayout(Context context, Mode mode, TypedArray ta) {
        TGPLoadingLayout layout;
        // Any other mode, such as PULL_FROM_END, gets a SimpleLoadingLayout.
        if (mode == Mode.PULL_FROM_START) {
            layout = new SimpleRefreshingLayout(context,mode,Orientation.VERTICAL,ta);
        } else {
            layout = new SimpleLoadingLayout(context,mode,Orientation.VERTICAL,ta);
        }
        layout.setBackgroundColor(0xffe8e8e8);
        return layout;
    }

    /**
     * Shows or hides the pull-down header.
     */
    public void setHeaderVisible(boolean visible) {
        // GONE also frees the header's space, unlike INVISIBLE.
        getHeaderLayout().setVisibility(visible ? VISIBLE : GONE);
    }

    private void init(Context context) {
        this.context = context;
        setOnScrollListener(new ListScrollListener(this));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Only delegates to the parent.
        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        try {super.onLayout(changed, l, t, r, b);} catch (Exception e) {e.printStackTrace();}
    }
}
