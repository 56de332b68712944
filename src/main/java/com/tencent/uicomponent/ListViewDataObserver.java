/*
 * Keeps an AlwaysExpandedListView fully expanded by calling expandAllGroups whenever the observed
 * data changes or is invalidated.
 */
package com.tencent.uicomponent;

import android.database.DataSetObserver;

class ListViewDataObserver extends DataSetObserver
{
    final AlwaysExpandedListView listView;

    ListViewDataObserver(AlwaysExpandedListView listView)
    {
        this.listView = listView;
    }

    public void onChanged()
    {
        listView.expandAllGroups();
    }

    public void onInvalidated()
    {
        listView.expandAllGroups();
    }
}
