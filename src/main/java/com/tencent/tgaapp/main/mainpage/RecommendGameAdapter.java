/*
 * Binds a list of GameItem records to list rows, each showing a game's icon, name and description,
 * up to three recommended video slots, and a header that opens the game's detail screen. setDatas
 * supplies the list, getCount reports its size, and getView recycles rows through a ViewHolder
 * kept in the view's tag, rebinding every widget on each call. Byte-string protobuf fields are
 * turned into text with PBDataUtils before display or launch.
 */
package com.tencent.tgaapp.main.mainpage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.imageloader.core.ImageLoader;
import com.tencent.protocol.homepage.GameItem;
import com.tencent.tgaapp.R;
import com.tencent.tgaapp.base.TGAApplication;
import com.tencent.tgaapp.main.game.GameDetailActivity;
import com.tencent.tgaapp.main.mainpage.ui.MainPageGameVideo;
import com.tencent.tgaapp.uitl.PBDataUtils;
import com.tencent.tgaapp.uitl.SafeAdapter;

import java.util.List;

public class RecommendGameAdapter extends SafeAdapter<Object> {
    private List<GameItem> mDatas;
    private Context mContext;

    public RecommendGameAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the caller's list reference without copying or type checking; elements are later read
     * as GameItem, so the list must hold only those.
     */
    @Override
    public void setDatas(List datas) {
        mDatas = datas;
    }

    @Override
    public int getCount() {
        // A null or empty list both give 0 rows, so no row is requested before data arrives.
        if(mDatas==null||mDatas.size()==0){
            return 0;
        }else{
            return mDatas.size();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A fresh row is inflated and its child views looked up once, then cached in the tag; a
        // recycled row reuses the cached holder, so every widget below must be set again or it
        // keeps the previous game's content.
        if(null==convertView){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_mainpage_recomment_gamelist,null);
            viewHolder = new ViewHolder();
            viewHolder.gameIcon = ((ImageView)convertView.findViewById(R.id.iv_game_icon));
            viewHolder.gameTitle = ((TextView)convertView.findViewById(R.id.iv_game_title));
            viewHolder.gameDesc = ((TextView)convertView.findViewById(R.id.iv_game_desc));
            viewHolder.video1 = ((MainPageGameVideo)convertView.findViewById(R.id.game_video_item1));
            viewHolder.video2 = ((MainPageGameVideo)convertView.findViewById(R.id.game_video_item2));
            viewHolder.video3 = ((MainPageGameVideo)convertView.findViewById(R.id.game_video_item3));
            viewHolder.gameMore = convertView.findViewById(R.id.game_title);
            viewHolder.line1 = convertView.findViewById(R.id.line1);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final GameItem game = mDatas.get(position);
        ImageLoader.getInstance().displayImage(PBDataUtils.byteString2String(game.game_icon),viewHolder.gameIcon, TGAApplication.option);
        viewHolder.gameTitle.setText(PBDataUtils.byteString2String(game.game_name));
        viewHolder.gameDesc.setText(PBDataUtils.byteString2String(game.description));
        // Slots are filled in order only while recommend_list has that many entries; a null or
        // short list hides the remaining slots.
        if(game.recommend_list!=null&&game.recommend_list.size()>0){
            viewHolder.video1.setVisibility(View.VISIBLE);
            viewHolder.video1.setData(game.recommend_list.get(0));
        }else{
            viewHolder.video1.setVisibility(View.GONE);
        }
        if(game.recommend_list!=null&&game.recommend_list.size()>1){
            viewHolder.video2.setVisibility(View.VISIBLE);
            viewHolder.video2.setData(game.recommend_list.get(1));
        }else{
            viewHolder.video2.setVisibility(View.GONE);
        }
        if(game.recommend_list!=null&&game.recommend_list.size()>2){
            viewHolder.video3.setVisibility(View.VISIBLE);
            viewHolder.video3.setData(game.recommend_list.get(2));
        }else{
            viewHolder.video3.setVisibility(View.GONE);
        }
        // The listener is replaced on each bind and captures this call's game, so a recycled row
        // launches the detail screen for the game it now shows.
        viewHolder.gameMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameDetailActivity.launch(mContext,PBDataUtils.byteString2String(game.game_id),PBDataUtils.byteString2String(game.game_name),PBDataUtils.byteString2String(game.game_icon),PBDataUtils.byteString2String(game.description));
            }
        });
        // Only the last row shows line1; the else branch is needed because a recycled row may have
        // had it visible.
        if (position == getCount() - 1) {
            viewHolder.line1.setVisibility(View.VISIBLE);
        } else {
            viewHolder.line1.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Holds the child views found when a row was inflated, so rebinding avoids repeated
     * findViewById lookups.
     */
    public static class ViewHolder{
        ImageView gameIcon;
        TextView gameTitle;
        TextView gameDesc;
        MainPageGameVideo video1;
        MainPageGameVideo video2;
        MainPageGameVideo video3;
        View gameMore;
        View line1;
    }
}
