/*
 * Lists an album's videos by title and marks the one whose id equals selectedVid. Tapping a row
 * starts playback through OnPlayListener, then asks for the window's dismissal through
 * OnWindowListener. setData supplies the list that getCount and getView read, so it must run
 * before rows are bound.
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

public class VideoPreSelectAdapter extends SafeAdapter<Object>{

private Context context;
	
	private String selectedVid;
	OnPlayListener playListener;
	OnWindowListener windowListener;
	List  <VideoItem> videoList;
	
	public VideoPreSelectAdapter(Context context,String selectedVid, OnPlayListener playListener, OnWindowListener windowListener)
	{
		this.context = context;
		this.selectedVid = selectedVid;
		this.playListener = playListener;
		this.windowListener = windowListener;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Recycled rows reuse the TextView stored in their tag, so only new rows are inflated and
		// searched.
		if (convertView == null)
		{
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_video_album_detail, null, false);
			holder = new ViewHolder();
			holder.nameView = (TextView) convertView.findViewById(R.id.video_name);

			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		holder.nameView.setText(PBDataUtils.toUtf8String(videoList.get(position).title));	
		// Both branches set color and background, since a recycled row may still carry the
		// previous row's styling.
		if(selectedVid != null && selectedVid.equals(PBDataUtils.toUtf8String(videoList.get(position).vid)))
		{
			holder.nameView.setTextColor(0xff0eaede);
			holder.nameView.setBackgroundResource(R.drawable.album_item_fullscreen_bg_s);
		}else{
			holder.nameView.setTextColor(0xff353535);
			holder.nameView.setBackgroundResource(R.drawable.album_item_fullscreen_bg);
		}
		// A new listener is set on each bind because a recycled row may now show a different
		// position.
		holder.nameView.setOnClickListener(new PreSelectItemClickListener(this, position));
		
		return convertView;
	}
	
	@Override
	public void setData(List list) {
		videoList = list;
	}
	
	@Override
	public int getCount() {
		// Before setData the adapter reports no rows.
		return videoList == null ? 0 : videoList.size();
	}

	public static class ViewHolder {
		TextView nameView;

	}
	
	public interface OnWindowListener
	{
		public void onDismissRequested();
	}
}
