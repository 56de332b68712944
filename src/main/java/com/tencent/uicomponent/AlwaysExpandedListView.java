package com.tencent.uicomponent;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * An ExpandableListView whose groups stay expanded: a group tap never collapses it, and the groups
 * are expanded again whenever the adapter's data changes.
 */
public class AlwaysExpandedListView extends ExpandableListView {
    private final ListViewDataObserver dataObserver = new ListViewDataObserver(this);
    private ExpandableListAdapter adapter;

    public AlwaysExpandedListView(Context context) {
        this(context, null);
    }

    public AlwaysExpandedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnGroupClickListener(null);
    }

    @Override
    public void setOnGroupClickListener(OnGroupClickListener listener) {
        super.setOnGroupClickListener(new GroupClickListenerWrapper(this, listener));
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        super.setAdapter(adapter);
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
            expandAllGroups();
        }
    }

    public void expandAllGroups() {
        if (adapter != null) {
            for (int i = 0; i < adapter.getGroupCount(); i++) {
                expandGroup(i);
            }
        }
    }
}
