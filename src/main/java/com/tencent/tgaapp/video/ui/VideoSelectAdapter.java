/*
 * Lists an album's videos for the selection window and highlights the one whose id equals
 * selectedVid. A tapped row's video is reported through PopWinListener via
 * SelectItemClickListener. setData stores the list that getCount, getItem and getView all read.
 */
package com.tencent.tgaapp.video.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.protocol.tga.common.VideoItem;
import com.tencent.tgaapp.R;
import com.tencent.tgaapp.uitl.PBDataUtils;
import com.tencent.tgaapp.uitl.SafeAdapter;

import java.util.List;

public class VideoSelectAdapter extends SafeAdapter<Object>{

	private Context context;
	
	private String selectedVid;
	PopWinListener popWinListener;
	List  <VideoItem> videoList;
	
	public VideoSelectAdapter(Context context,String selectedVid, PopWinListener popWinListener)
	{
		this.context = context;
		this.selectedVid = selectedVid;
		this.popWinListener = popWinListener;
	}

	@Override
	public Object getItem(int position) {
		// Returns the VideoItem at that position. getItemId below uses the position itself as the
		// id.
		return getVideoItem(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Recycled rows keep their TextView in the tag, which skips a new inflate and lookup.
		if (convertView == null)
		{
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_video_album_fullscreen, null, false);
			holder = new ViewHolder();
			holder.nameView = (TextView) convertView.findViewById(R.id.video_name);			

			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		// Each branch resets both color and background, so a recycled row drops the previous row's
		// highlight.
		if(selectedVid != null && selectedVid.equals(PBDataUtils.toUtf8String(videoList.get(position).vid)))
		{
			holder.nameView.setTextColor(0xff0eaede);
			holder.nameView.setBackgroundResource(R.drawable.album_item_fullscreen_bg_s);
		}else{
			holder.nameView.setTextColor(0xff353535);
			holder.nameView.setBackgroundResource(R.drawable.album_item_fullscreen_bg);
		}
		holder.nameView.setText(PBDataUtils.toUtf8String(videoList.get(position).title));	
		// The click listener is replaced on each bind to capture the row's current position.
		holder.nameView.setOnClickListener(new SelectItemClickListener(this, position));
		
		return convertView;
	}
	
	@Override
	public void setData(List list) {
		videoList = list;
	}
	
	@Override
	public int getCount() {
		// Before setData the count is zero, so the list view asks for no rows.
		return videoList == null ? 0 : videoList.size();
	}
	
	public VideoItem getVideoItem(int position)
	{
		return videoList.get(position);
	}

	public static class ViewHolder {
		TextView nameView;
	}
}
