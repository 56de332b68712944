/*
 * Shows an album's videos as a horizontal row of tappable names inside a scrolling view, marking
 * the selected video and passing taps to a column listener. The layout is inflated only from the
 * constructor. setData rebuilds the row from scratch on each call and gives every name a
 * DetailColumnItemClickListener, which reads clickListener at tap time.
 */
package com.tencent.tgaapp.video.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.protocol.tga.common.AblumItem;
import com.tencent.protocol.tga.common.VideoItem;
import com.tencent.tgaapp.R;
import com.tencent.tgaapp.uitl.PBDataUtils;
import com.tencent.common.util.DeviceUtils;

@SuppressLint("NewApi")
public class VideoDetailColumn extends ScrollView implements View.OnClickListener{
	private Context context;
	private LinearLayout galleryLayout;
	private HorizontalScrollView columnScrollView;
	/**
	 * Typed as the nested OnClickListener declared below, which hides the View.OnClickListener
	 * this class also implements. It may stay null, and taps are then ignored.
	 */
	OnClickListener clickListener;
	private AblumItem albumItem;
	private String selectedVid;
	public VideoDetailColumn(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		
		initViews();
	}
	
	public void setClickListener(OnClickListener clickListener) {
		this.clickListener = clickListener;
	}
	
	@Override
	public void onClick(View v) {
		
	}
	
	private void initViews()
	{
		LayoutInflater inflater = LayoutInflater.from(context);
		// Inflating with attachToRoot true adds the layout to this view, so findViewById can reach
		// its children right away.
		inflater.inflate(R.layout.hs_video_album_list, this,true);
		
    	galleryLayout = (LinearLayout) findViewById(R.id.ly_video_column_gallery);
    	columnScrollView = (HorizontalScrollView)findViewById(R.id.hs_video_column);
    }
	
	public void setData(AblumItem albumItem, String selectedVid)
	{
		if(galleryLayout != null) {
			// Clearing first keeps repeated setData calls from stacking rows.
			galleryLayout.removeAllViews();
		}
		this.albumItem = albumItem;
		this.selectedVid = selectedVid;
		for (int i = 0; i < this.albumItem.video_list.size(); i++) {
			final VideoItem videoItem = this.albumItem.video_list.get(i);
			TextView nameView = (TextView) LayoutInflater.from(context).inflate(R.layout.item_video_album, galleryLayout, false);
			nameView.setText(PBDataUtils.toUtf8String(videoItem.title));
			// Compares the given vid with each video's id decoded as UTF-8. A null selectedVid
			// marks no entry.
			if(selectedVid != null && selectedVid.equals(PBDataUtils.toUtf8String(videoItem.vid)))
			{
				nameView.setTextColor(0xff0eaede);
				nameView.setBackgroundResource(R.drawable.album_item_fullscreen_bg_s);
			}else{
				nameView.setTextColor(0xff353535);
				nameView.setBackgroundResource(R.drawable.album_item_fullscreen_bg);
			}
			nameView.setOnClickListener(new DetailColumnItemClickListener(this, videoItem));
			galleryLayout.addView(nameView);
			
			// Only the last entry gets 10 dp side margins. Its layout params object is edited in
			// place after addView.
			if (i == albumItem.video_list.size() - 1) {
				LinearLayout.LayoutParams headParams = (LinearLayout.LayoutParams) nameView.getLayoutParams();
				headParams.setMargins(DeviceUtils.dip2px(context, 10), 0, DeviceUtils.dip2px(context, 10), 0);
			}
		}
	}
	
	public interface OnClickListener
	{
		public void onVideoSelected(String vid);
	}
}
