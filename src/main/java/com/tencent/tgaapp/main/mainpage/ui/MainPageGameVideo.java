/*
 * A card for one game video or live entry: it inflates mainpage_game_video into itself and starts
 * hidden. It becomes visible when a setData overload receives a non-null item, and a null item
 * hides it again. setData(RecommendItem, int) also stores the item, and GameVideoClickListener
 * reads it, along with sourceId and context, to report and jump when the card is clicked anywhere.
 * setData(VideoItem) only fills the texts and the poster. Fields that are null in the data keep
 * whatever text an earlier call set.
 */
package com.tencent.tgaapp.main.mainpage.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.protocol.tga.common.JUMP_TYPE;
import com.tencent.protocol.tga.common.VideoItem;
import com.tencent.protocol.tga.home_page.RecommendItem;
import com.tencent.tgaapp.R;
import com.tencent.tgaapp.base.TGAApplication;
import com.tencent.tgaapp.uitl.DigitalFormatUtil;
import com.tencent.tgaapp.uitl.PBDataUtils;
import com.tencent.tgaapp.uitl.TimeUtil;

public class MainPageGameVideo extends RelativeLayout{
	private View rootView;
	private ImageView posterView;
	private TextView titleView;
	private TextView gameNameView;
	private TextView fromView;
	private TextView playTimeView;
	private TextView uploadTimeView;
	private TextView durationView;
	/**
	 * GameVideoClickListener sends its click report only when this equals 100101.
	 */
	public String sourceId;//100101,100107 等
	Context context;
	/**
	 * Set only by setData(RecommendItem, int); clicks do nothing while it is null.
	 */
	RecommendItem item;
	public MainPageGameVideo(Context context,AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
		initViews();
	}

	private void initViews(){
		// With this as root, the layout is attached to the card and inflate returns the card
		// itself, so the listener covers the whole card.
		rootView=LayoutInflater.from(context).inflate(R.layout.mainpage_game_video, this);
		rootView.setOnClickListener(new GameVideoClickListener(this));
		posterView=(ImageView)findViewById(R.id.iv_vidoe_poster);
		titleView=(TextView)findViewById(R.id.iv_video_title);
		fromView=(TextView)findViewById(R.id.iv_video_from);
		playTimeView=(TextView)findViewById(R.id.iv_video_playtime);
		uploadTimeView=(TextView)findViewById(R.id.iv_video_uploadtime);
		// Hidden until setData receives a non-null item.
		setVisibility(android.view.View.GONE);
		durationView=(TextView)findViewById(R.id.iv_video_time);
		gameNameView=(TextView)findViewById(R.id.iv_game_name);
	}
	
	
	
	/**
	 * jump_type must be set, because it is unboxed. For items that are not video-detail jumps,
	 * playCount is shown instead of online_num itself, and only when online_num is non-null.
	 */
	public void setData(RecommendItem itemData,int playCount){
		if(itemData!=null){
			this.item=itemData;
			this.setVisibility(View.VISIBLE);
			String requestUrl;
			// A null picture leaves the poster as it was; an empty URL shows default_icon.
			if(itemData.picture!=null){
				requestUrl=PBDataUtils.toUtf8String(itemData.picture);
				if(requestUrl!=null&&!"".equals(requestUrl)){
					ImageLoader.getInstance().displayImage(requestUrl, posterView, TGAApplication.option);
				}else{
					posterView.setImageResource(R.drawable.default_icon);
				}
				
			}
			if(itemData.title!=null)
				titleView.setText(PBDataUtils.toUtf8String(itemData.title));
			if(itemData.author!=null)
				fromView.setText(PBDataUtils.toUtf8String(itemData.author));
			if(itemData.game_name!=null)
				gameNameView.setText(PBDataUtils.toUtf8String(itemData.game_name));
			// A video-detail jump shows the watch icon with video_pv; any other jump type shows
			// the user icon with playCount.
			if(itemData.jump_type.intValue()==JUMP_TYPE.JUMP_TYPE_VIDEO_DETAILS.getValue()){
				Drawable dra=context.getResources().getDrawable(R.drawable.watch_num_icon);
		        // setCompoundDrawables draws nothing without bounds, so the bounds are taken from
		        // the drawable's own size first.
		        dra.setBounds(0, 0, dra.getIntrinsicWidth(), dra.getMinimumHeight());
		        playTimeView.setCompoundDrawables(dra, null, null, null);
				if(itemData.video_pv!=null)
					playTimeView.setText(DigitalFormatUtil.formatCount(itemData.video_pv));	
			}else{
				Drawable dra=context.getResources().getDrawable(R.drawable.icon_user_num);
		        dra.setBounds(0, 0, dra.getIntrinsicWidth(), dra.getMinimumHeight());
		        playTimeView.setCompoundDrawables(dra, null, null, null);
				if(itemData.online_num!=null){
					playTimeView.setText(DigitalFormatUtil.formatCount(playCount));
				}
			}
			
			// The upload time is never shown for recommended items.
			uploadTimeView.setVisibility(View.GONE);
			// A duration marks a recorded video and shows its formatted length; without one, the
			// label becomes a LIVE tag on the live background.
			if(itemData.duration!=null){
				Drawable dra=context.getResources().getDrawable(R.drawable.vieo_time);
				dra.setBounds(0, 0, dra.getIntrinsicWidth(), dra.getMinimumHeight());
				durationView.setCompoundDrawables(dra, null, null, null);
				durationView.setBackgroundResource(R.drawable.video_time_bg);
				durationView.setText(TimeUtil.formatDuration(itemData.duration));
			}else{
				Drawable dra=context.getResources().getDrawable(R.drawable.live_tag_dra);
				dra.setBounds(0, 0, dra.getIntrinsicWidth(), dra.getMinimumHeight());
				durationView.setCompoundDrawables(dra, null, null, null);
				durationView.setBackgroundResource(R.drawable.live_time_bg);
				durationView.setText("LIVE");
			}
		}else{
			this.setVisibility(View.GONE);
		}
	}
	
	public MainPageGameVideo(Context context) {
		super(context);
		this.context=context;
		initViews();
	}

	/**
	 * Does not store the item or change the icons, the backgrounds or the upload-time visibility,
	 * so these keep their state from earlier calls or from the layout. The converted cover URL
	 * goes straight to the loader.
	 */
	public void setData(VideoItem videoItem){
		if(videoItem!=null){
			this.setVisibility(View.VISIBLE);
			String requestUrl = PBDataUtils.toUtf8String(videoItem.cover_image_228_128);
			ImageLoader.getInstance().displayImage(requestUrl, posterView, TGAApplication.option);
			if(videoItem.title!=null)
				titleView.setText(PBDataUtils.toUtf8String(videoItem.title));
			if(videoItem.author!=null)
				fromView.setText(PBDataUtils.toUtf8String(videoItem.author));
			if(videoItem.game_name!=null)
				gameNameView.setText(PBDataUtils.toUtf8String(videoItem.game_name));
			if(videoItem.video_pv!=null)
				playTimeView.setText(DigitalFormatUtil.formatCount(videoItem.video_pv));	
			if(videoItem.create_time!=null){
				uploadTimeView.setText(TimeUtil.formatTimeAgo(videoItem.create_time));
			}
			if(videoItem.duration!=null){
				durationView.setText(TimeUtil.formatDuration(videoItem.duration));
			}
		}else{
			this.setVisibility(View.GONE);
		}
	}
}
