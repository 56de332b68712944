/*
 * Adapter that shows one row for each entry of an Object[][] table, using element 1 of each entry
 * as the label text and element 2 as an icon resource id. A null table gives an empty list, and
 * getItem returns null for positions past the end.
 */
package com.tencent.oneshare;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class ShareItemAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    /**
     * Each row needs a String at index 1 and an Integer at index 2, or getView throws
     * ClassCastException; index 0 is not read here.
     */
    private Object[][] items;

    public ShareItemAdapter(Context context, Object[][] items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getCount() {
        return null == items ? 0 : items.length;
    }

    @Override
    public Object getItem(int position) {
        return null == items || position >= items.length ? null : items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses recycled rows and inflates only when none is given; inflating with attachToRoot
        // set to false lets the list add the row itself.
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.oneshare_list_item, parent, false);
        }

        ImageView icon = (ImageView)convertView.findViewById(R.id.share_app_icon);
        TextView name = (TextView)convertView.findViewById(R.id.share_app_name);

        name.setText((String)items[position][1]);
        icon.setImageResource((Integer)items[position][2]);

        return convertView;
    }

}
