/*
 * Shows one row per RecommendItem, each drawn by a MainPageRcommendItem found in the inflated
 * layout and reused through the ViewHolder tag. setData only stores the list, and getCount reports
 * zero rows until one is set.
 */
package com.tencent.tgaapp.main.mainpage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.protocol.tga.home_page.RecommendItem;
import com.tencent.tgaapp.R;
import com.tencent.tgaapp.main.mainpage.ui.MainPageRcommendItem;
import com.tencent.tgaapp.uitl.SafeAdapter;

import java.util.List;

public class RecommentInfoAdapter extends SafeAdapter<Object>{

	private Context context;
	private List<RecommendItem> items;
	
	public RecommentInfoAdapter(Context context) {
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
        if (convertView == null) {
        	convertView = LayoutInflater.from(context).inflate(R.layout.item_recoment_info, null);
            holder = new ViewHolder();
            holder.itemView = (MainPageRcommendItem) convertView.findViewById(R.id.game_video_item);
            convertView.setTag(holder);
	    } else {
	        holder = (ViewHolder) convertView.getTag();
	    }
        // Each call rebinds the row, so a recycled view shows the item at its new position; the
        // list must still cover every position getCount reported.
        holder.itemView.setData(items.get(position));
        return convertView;
    }

	@Override
	public void setData(List t) {
		this.items = t;	
	}
	
	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}
	
	public static class ViewHolder {
		MainPageRcommendItem itemView;
	}

}
