/*
 * Binds GameItem entries to grid cells that show an icon and a name. setData keeps the caller's
 * list, so the adapter sees later changes to it. getView reuses cells through a tagged ViewHolder
 * and loads each icon with the application-wide display options.
 */
package com.tencent.tgaapp.main.game;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.protocol.tga.common.GameItem;
import com.tencent.tgaapp.R;
import com.tencent.tgaapp.base.TGAApplication;
import com.tencent.tgaapp.uitl.PBDataUtils;
import com.tencent.tgaapp.uitl.SafeAdapter;
import com.tencent.uicomponent.RoundedImage.AsyncRoundedImageView;

import java.util.List;

public class GameListAdapter extends SafeAdapter<GameItem> {
    private Context context;
    private List<GameItem> items;
    /**
     * Set by the owning screen; cell clicks go through GameListItemClickListener, which is given
     * this adapter.
     */
    MyItemClick itemClickListener;

    public GameListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new cell is inflated only when no recycled view is given; otherwise its ViewHolder
        // comes from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_choose_game, null);
            holder = new ViewHolder();
            holder.icon = (AsyncRoundedImageView) convertView.findViewById(R.id.iv_game_name);
            holder.title = (TextView) convertView.findViewById(R.id.tv_game_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ImageLoader.getInstance().displayImage(PBDataUtils.toUtf8String(items.get(position).game_icon), holder.icon, TGAApplication.option);
        holder.title.setText(PBDataUtils.toUtf8String(items.get(position).game_name) + "");
        // The click listener is rebuilt on each bind, so a recycled cell carries its current
        // position.
        convertView.setOnClickListener(new GameListItemClickListener(GameListAdapter.this, position));
        return convertView;
    }

    @Override
    public int getCount() {
        // Null and empty both give 0, which lets the grid show its empty view.
        if (items == null || items.size() == 0)
            return 0;
        else
            return items.size();
    }

    public void setItemClickListener(MyItemClick itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public static class ViewHolder {
        AsyncRoundedImageView icon;
        TextView title;
    }

    @Override
    public void setData(List t) {
        items = t;
    }
}
