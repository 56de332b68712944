/*
 * Lays out live items two per row. getCount reports ceil(size/2) rows. getView hands the items at
 * indexes 2p and 2p+1 to one MainPageLive view, reusing it through the ViewHolder tag. setData
 * only stores the list, and until a list is set there are zero rows.
 */
package com.tencent.tgaapp.main.mainpage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.protocol.tga.common.LiveItem;
import com.tencent.tgaapp.R;
import com.tencent.tgaapp.main.mainpage.ui.MainPageLive;
import com.tencent.tgaapp.uitl.SafeAdapter;

import java.util.List;

public class LiveRecommentInfoAdapter extends SafeAdapter<Object>{

	private Context context;
	private List<LiveItem> items;
	
	public LiveRecommentInfoAdapter(Context context) {
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
        if (convertView == null) {
        	convertView = LayoutInflater.from(context).inflate(R.layout.item_live_recoment_info, null);
            holder = new ViewHolder();
            holder.liveView = (MainPageLive) convertView.findViewById(R.id.game_video_item);
            // sourceId is set only when the row is inflated; recycled rows keep the value they
            // were given then.
            holder.liveView.sourceId="100107";
            convertView.setTag(holder);
	    } else {
	        holder = (ViewHolder) convertView.getTag();
	    }
        // each row shows two live items; the second may be missing
        holder.liveView.setData(items.get(position*2), items.size() > position*2+1?items.get(position*2+1):null);
        return convertView;
    }

	@Override
	public void setData(List t) {
		this.items = t;	
	}
	
	@Override
	public int getCount() {
		// Example: 5 items give ceil(2.5) = 3 rows, and row 2 receives item 4 and null.
		return items == null ? 0 : (int) Math.ceil((double)items.size()/(double)2) ;
	}
	
	public static class ViewHolder {
		MainPageLive liveView;
	}

}
