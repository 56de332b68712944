/*
 * Shows one row per recommended game: its icon, name and description, up to three video slots
 * taken from its recommend_list, and a title bar that opens the game's detail page. setData
 * supplies the games. setOnlineNums supplies viewer counts and redraws all rows. bindVideo gives a
 * slot a count only when its item is a live jump whose jump_mark matches a room id in those
 * counts. The divider line is shown only on the last row.
 */
package com.tencent.tgaapp.main.mainpage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.protocol.tga.common.JUMP_TYPE;
import com.tencent.protocol.tga.home_page.GameItem;
import com.tencent.protocol.tga.home_page.RecommendItem;
import com.tencent.protocol.tga.livemgr.GetLiveOnlineNumRsp;
import com.tencent.tgaapp.R;
import com.tencent.tgaapp.base.TGAApplication;
import com.tencent.tgaapp.main.mainpage.ui.MainPageGameVideo;
import com.tencent.tgaapp.uitl.PBDataUtils;
import com.tencent.tgaapp.uitl.SafeAdapter;

import java.util.List;

public class RecommendGameAdapter extends SafeAdapter<Object>{

	/**
	 * Package-private so RecommendGameClickListener can read it when launching the detail screen.
	 */
	Context context;
	private List<GameItem> gameItems;
	/**
	 * Viewer counts keyed by room id; null until setOnlineNums is called, which leaves every
	 * slot's count at 0.
	 */
	private List<GetLiveOnlineNumRsp.OnlineNum> onlineNums;
	
	public RecommendGameAdapter(Context context) {
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;  
        if (convertView == null) {  
        	convertView = LayoutInflater.from(context).inflate(R.layout.item_mainpage_recomment_gamelist, null);
            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.iv_game_icon);  
            holder.title = (TextView) convertView.findViewById(R.id.iv_game_title);
            holder.desc = (TextView) convertView.findViewById(R.id.iv_game_desc);
            holder.video1 = (MainPageGameVideo) convertView.findViewById(R.id.game_video_item1);
            holder.video2 = (MainPageGameVideo) convertView.findViewById(R.id.game_video_item2);
            holder.video3 = (MainPageGameVideo) convertView.findViewById(R.id.game_video_item3);
            holder.titleBar =  convertView.findViewById(R.id.game_title);
            holder.divider =  convertView.findViewById(R.id.line1);
            // The three slots get the same sourceId, set once at inflation and kept when the row
            // is recycled.
            holder.video1.sourceId="100101";
            holder.video2.sourceId="100101";
            holder.video3.sourceId="100101";
            convertView.setTag(holder);  
	    } else {  
	        holder = (ViewHolder) convertView.getTag();  
	    }  
        // The position indexes gameItems directly, so the list passed to setData must still hold
        // at least getCount() entries when rows are drawn.
        GameItem gameItem = gameItems.get(position);
        ImageLoader.getInstance().displayImage(PBDataUtils.toUtf8String(gameItem.game_icon), holder.icon, TGAApplication.option);
        holder.title.setText(PBDataUtils.toUtf8String(gameItem.game_name));
        holder.desc.setText(PBDataUtils.toUtf8String(gameItem.description));
  
        // Each video slot is bound only when recommend_list has an entry for it; slots past its
        // end are hidden so a recycled row shows no stale videos.
        if (gameItem.recommend_list != null && gameItem.recommend_list.size()>0) {
        	bindVideo(gameItem.recommend_list.get(0), holder.video1);
		} else {
			holder.video1.setVisibility(View.GONE);
		}
        if (gameItem.recommend_list != null && gameItem.recommend_list.size()>1) {
        	bindVideo(gameItem.recommend_list.get(1), holder.video2);
		} else {
			holder.video2.setVisibility(View.GONE);
		}
        if (gameItem.recommend_list != null && gameItem.recommend_list.size()>2) {
        	bindVideo(gameItem.recommend_list.get(2), holder.video3);
		} else {
			holder.video3.setVisibility(View.GONE);
		}
        // A fresh listener is made on every bind so a recycled row's title bar opens the game it
        // now shows, not the one it showed before.
        holder.titleBar.setOnClickListener(new RecommendGameClickListener(this, gameItem));
        // Visibility is set in both branches because recycled rows may carry the divider state
        // from another position.
        if (position == this.getCount()-1) {
        	holder.divider.setVisibility(View.VISIBLE);
		}else {
			holder.divider.setVisibility(View.GONE);
		}
        return convertView;  
    }  
    
    public void bindVideo(RecommendItem item, MainPageGameVideo videoView) {
    	// Stays 0 when the item is not a live jump, when no counts have arrived, or when no room
    	// id matches.
    	int onlineNum = 0;
    	if (item.jump_type.intValue()==JUMP_TYPE.JUMP_TYPE_LIVE.getValue() && onlineNums != null && onlineNums.size()>=0) {
        	for (GetLiveOnlineNumRsp.OnlineNum o : onlineNums) {
				String jumpMark = PBDataUtils.toUtf8String(item.jump_mark);
    			String roomId = PBDataUtils.toUtf8String(o.roomid);
    			// Null or empty room ids never match. The loop does not stop at a match, so the
    			// last matching entry wins; for example, entries roomA:10 then roomA:25 with
    			// jump_mark roomA give 25.
    			if (roomId!=null&&!"".equals(roomId)&&roomId .equals( jumpMark)) {
    				onlineNum = o.num;
				}
			}
		}
    	videoView.setData(item, onlineNum);
    }
    
    @Override
    public void setData(List t) {
    	this.gameItems= t;
    }

    public void setOnlineNums(List onlineNums) {
    	this.onlineNums = onlineNums;
    	// Counts arrive separately from the games, so all visible rows are rebound to pick them
    	// up.
    	notifyDataSetChanged();
    }
    
    @Override
    public int getCount() {
    	// A null list and an empty list both give zero rows.
    	return gameItems==null||gameItems.size()==0? 0:gameItems.size();
    }  
  
    public static class ViewHolder {  
        ImageView icon;
        TextView title;
        TextView desc;
        MainPageGameVideo video1;
        MainPageGameVideo video2;
        MainPageGameVideo video3;
        View titleBar;
        View divider;
    }  

}
