package com.tencent.tgaapp.uitl;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Base of the app's list adapters: the data list is handed over with setData.
 */
public abstract class SafeAdapter<T> extends BaseAdapter {

    public abstract void setData(List<T> data);

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** SafeAdapterRunnable's way to announce a data change. */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    /** A row with no height, for positions that have nothing to show. */
    protected View createEmptyView(Context context) {
        View view = new View(context);
        view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0));
        return view;
    }
}
