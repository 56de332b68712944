/*
 * Pull-to-refresh grid with custom loading layouts and focus clearing on drag. createLoadingLayout
 * builds a SimpleRefreshingLayout for PULL_FROM_START and a SimpleLoadingLayout otherwise, which
 * lets the header and footer getters cast to TGPLoadingLayout. Every constructor calls init after
 * super to store the context GridScrollListener reads.
 */
package com.tencent.tgaapp.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.internal.LoadingLayout;

public class TGAPullToRefreshGridView extends PullToRefreshGridView {

    Context context;

    public TGAPullToRefreshGridView(Context context) {
        super(context);
        init(context);
    }

    public TGAPullToRefreshGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TGAPullToRefreshGridView(Context context, Mode mode) {
        super(context, mode);
        init(context);
    }

    public TGAPullToRefreshGridView(Context context, Mode mode, AnimationStyle animStyle) {
        super(context, mode, animStyle);
        init(context);
    }

    /**
     * The cast holds only while createLoadingLayout builds TGPLoadingLayout subclasses.
     */
    public TGPLoadingLayout getHeaderLoadingLayout() {
        return (TGPLoadingLayout) super.getHeaderLayout();
    }

    public TGPLoadingLayout getFooterLoadingLayout() {
        return (TGPLoadingLayout) super.getFooterLayout();
    }

    @Override
    protected LoadingLayout createLoadingLayout(Context context, Mode mode, TypedArray ta) {
        TGPLoadingLayout layout;
        if (mode == Mode.PULL_FROM_START) {
            layout = new SimpleRefreshingLayout(context,mode,Orientation.VERTICAL,ta);
        } else {
            layout = new SimpleLoadingLayout(context,mode,Orientation.VERTICAL,ta);
        }
        // ARGB value: opaque light grey.
        layout.setBackgroundColor(0xffe8e8e8);
        return layout;
    }

    private void init(Context context) {
        this.context = context;
        setOnScrollListener(new GridScrollListener(this));
    }

}
