/*
 * Wraps a group-click listener for an AlwaysExpandedListView so that each group click is passed to
 * the wrapped listener, when there is one, and is always reported as handled.
 */
package com.tencent.uicomponent;

import android.view.View;
import android.widget.ExpandableListView;

class GroupClickListenerWrapper
            implements android.widget.ExpandableListView.OnGroupClickListener
{
    final AlwaysExpandedListView listView;
    final android.widget.ExpandableListView.OnGroupClickListener listener;

    GroupClickListenerWrapper(AlwaysExpandedListView listView1, android.widget.ExpandableListView.OnGroupClickListener onGroupClickListener)
    {
        this.listView = listView1;
        this.listener = onGroupClickListener;
    }
    public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l)
    {
        if(listener != null)listener.onGroupClick(expandableListView, view, i, l);
        // Returning true consumes the click, so ExpandableListView does not toggle the group open
        // or closed, and the wrapped listener's own result is ignored.
        return true;
    }
}
