package com.tencent.tgaapp.uitl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Adapter whose data change may be announced from any thread: off the UI thread it is posted there.
 */
public abstract class SafeAdapter<T> extends BaseAdapter {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public abstract void setData(List<T> data);

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void notifyDataChanged() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            notifyDataSetChanged();
        } else {
            MAIN.post(new SafeAdapterRunnable(this));
        }
    }

    /** A row with no height, for positions that have nothing to show. */
    protected View createEmptyView(Context context) {
        View view = new View(context);
        view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0));
        return view;
    }
}
