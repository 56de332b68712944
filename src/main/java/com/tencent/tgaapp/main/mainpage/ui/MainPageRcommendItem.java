/*
 * A card for one recommended item: it inflates mainpage_recommend_item into itself, and setData
 * fills the poster, title, author and time since on_time from a RecommendItem, keeping the item.
 * The poster is loaded with big_default_icon options and a RecommendImageLoadListener. Only clicks
 * on the poster go to RecommendItemClickListener.
 */
package com.tencent.tgaapp.main.mainpage.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.protocol.tga.common.JUMP_TYPE;
import com.tencent.protocol.tga.home_page.RecommendItem;
import com.tencent.tgaapp.R;
import com.tencent.tgaapp.base.TGAApplication;
import com.tencent.tgaapp.uitl.PBDataUtils;
import com.tencent.tgaapp.uitl.TimeUtil;

public class MainPageRcommendItem extends RelativeLayout {
	Context context;
	private View rootView;
	ImageView posterView;
	private TextView titleView;
	private TextView fromView;
	private TextView upTimeView;
	RecommendItem item;
	private View videoTimeIcon;
	public MainPageRcommendItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
		initViews();
	}
	
	private void initViews(){
		rootView=LayoutInflater.from(context).inflate(R.layout.mainpage_recommend_item, this);
		posterView=(ImageView)findViewById(R.id.iv_poster);
		posterView.setOnClickListener(new RecommendItemClickListener(this));
		titleView=(TextView)findViewById(R.id.iv_item_title);
		fromView=(TextView)findViewById(R.id.iv_item_from);
		upTimeView=(TextView)findViewById(R.id.iv_item_uptime);
		videoTimeIcon=findViewById(R.id.iv_video_time);
	}
	
	public void setData(RecommendItem itemData){
		// itemData must be non-null: it is read at once for the log line, and its jump_type is
		// unboxed further down.
		this.item=itemData;
		Log.d("MainPageRcommendItem", " label "+PBDataUtils.toUtf8String(itemData.label));
		String requestUrl = PBDataUtils.toUtf8String(itemData.picture);
		ImageLoader.getInstance().displayImage(requestUrl, posterView,TGAApplication.getOption(R.drawable.big_default_icon),new RecommendImageLoadListener(this));
		// A missing title, author or on_time keeps the previous text.
		if(itemData.title!=null)
			titleView.setText(PBDataUtils.toUtf8String(itemData.title));
		if(itemData.author!=null)
			fromView.setText(PBDataUtils.toUtf8String(itemData.author));
		if(itemData.on_time!=null){
			upTimeView.setText(TimeUtil.formatTimeAgo(itemData.on_time));
		}
		
		// The iv_video_time view shows only for live jumps; for any other jump it is removed from
		// the layout.
		if(itemData.jump_type.intValue()==JUMP_TYPE.JUMP_TYPE_LIVE.getValue()){
			videoTimeIcon.setVisibility(View.VISIBLE);
		}else{
			videoTimeIcon.setVisibility(View.GONE);
		}
	}

}
