/*
 * Fills the live list with two streams per row, each row coming from one LiveBean with a left item
 * and an optional right item. With no beans, it reports one row and draws a plain centred TextView
 * carrying emptyText in place of a live row. That placeholder has no ViewHolder tag, so getView
 * inflates a fresh row when a recycled placeholder is handed back after data arrives. setData
 * keeps the caller's list, so the owner can refill it in place.
 */
package com.tencent.tgaapp.main.game;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.tgaapp.R;
import com.tencent.tgaapp.uitl.DigitalFormatUtil;
import com.tencent.tgaapp.uitl.PBDataUtils;
import com.tencent.tgaapp.uitl.SafeAdapter;
import com.tencent.uicomponent.RoundedImage.AsyncRoundedImageView;

import java.util.List;

public class GameLiveListAdapter extends SafeAdapter<Object> {

    List<LiveBean> liveBeans;

    Context context;

    boolean noData = false;

    /**
     * Text of the placeholder row; it stays empty until setEmptyText is called.
     */
    private String emptyText = "";

    public GameLiveListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (liveBeans != null && liveBeans.size() != 0) {
            ViewHolder holder = null;
            // The instanceof test also catches a recycled placeholder TextView, whose tag is not a
            // ViewHolder, so it is never cast and reused as a live row.
            if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_game_live, null);
                holder = new ViewHolder();
                holder.leftLayout = (RelativeLayout) convertView.findViewById(R.id.mRlyVideoItemLeft);
                holder.leftBg = (AsyncRoundedImageView) convertView.findViewById(R.id.mRIvGameVideoBgLeft);
                holder.leftName = (TextView) convertView.findViewById(R.id.mTvGameVideoNameLeft);
                holder.leftAuthor = (TextView) convertView.findViewById(R.id.mTvGameVideoAuthorLeft);
                holder.leftWatchCount = (TextView) convertView.findViewById(R.id.mTvGameVideoWatchCountLeft);
                holder.leftGameName = (TextView) convertView.findViewById(R.id.mTvGameNameLeft);

                holder.rightLayout = (RelativeLayout) convertView.findViewById(R.id.mRlyVideoItemRight);
                holder.rightBg = (AsyncRoundedImageView) convertView.findViewById(R.id.mRIvGameVideoBgRight);
                holder.rightName = (TextView) convertView.findViewById(R.id.mTvGameVideoNameRight);
                holder.rightAuthor = (TextView) convertView.findViewById(R.id.mTvGameVideoAuthorRight);
                holder.rightWatchCount = (TextView) convertView.findViewById(R.id.mTvGameVideoWatchCountRight);
                holder.rightGameName = (TextView) convertView.findViewById(R.id.mTvGameNameRight);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            ImageLoader.getInstance().displayImage(PBDataUtils.toUtf8String(liveBeans.get(position).getLeftItem().getCoverImage()), holder.leftBg);
            holder.leftName.setText(PBDataUtils.toUtf8String(liveBeans.get(position).getLeftItem().getTitle()));
            holder.leftAuthor.setText(PBDataUtils.toUtf8String(liveBeans.get(position).getLeftItem().getUserName()));
            // The game name is shown only for items whose game id text is "other". For the rest it
            // is set to empty, so a recycled row does not keep a previous name.
            if (PBDataUtils.toUtf8String(liveBeans.get(position).getLeftItem().getGameId()).equals("other")) {
                holder.leftGameName.setText(PBDataUtils.toUtf8String(liveBeans.get(position).getLeftItem().getGameName()));
            } else {
                holder.leftGameName.setText("");
            }
            // A missing online count shows as the formatted value of 0 instead of passing null to
            // formatCount.
            if (liveBeans.get(position).getLeftItem().getOnlineNum() == null) {
                holder.leftWatchCount.setText(DigitalFormatUtil.formatCount(0));
            } else {
                holder.leftWatchCount.setText(DigitalFormatUtil.formatCount(liveBeans.get(position).getLeftItem().getOnlineNum()));
            }
            // A new listener per bind ties the left cell to this row's current position.
            holder.leftLayout.setOnClickListener(new LiveLeftClickListener(this, position));
            // 设置右边item
            if (liveBeans.get(position).getRightItem() == null) {
                // INVISIBLE keeps the right cell's space so the left cell stays in its own column.
                // Clickable is turned off so a listener left from a recycled row does not respond.
                holder.rightLayout.setVisibility(View.INVISIBLE);
                holder.rightLayout.setClickable(false);
            } else {
                // Visibility and clickability are restored because a recycled row may have been
                // hidden for an odd last item.
                holder.rightLayout.setVisibility(View.VISIBLE);
                holder.rightLayout.setClickable(true);
                ImageLoader.getInstance().displayImage(PBDataUtils.toUtf8String(liveBeans.get(position).getRightItem().getCoverImage()), holder.rightBg);
                holder.rightName.setText(PBDataUtils.toUtf8String(liveBeans.get(position).getRightItem().getTitle()));
                holder.rightAuthor.setText(PBDataUtils.toUtf8String(liveBeans.get(position).getRightItem().getUserName()));
                if (PBDataUtils.toUtf8String(liveBeans.get(position).getRightItem().getGameId()).equals("other")) {
                    holder.rightGameName.setText(PBDataUtils.toUtf8String(liveBeans.get(position).getRightItem().getGameName()));
                } else {
                    holder.rightGameName.setText("");
                }
                if (liveBeans.get(position).getRightItem().getOnlineNum() == null) {
                    holder.rightWatchCount.setText(DigitalFormatUtil.formatCount(0));
                } else {
                    holder.rightWatchCount.setText(DigitalFormatUtil.formatCount(liveBeans.get(position).getRightItem().getOnlineNum()));
                }
                holder.rightLayout.setOnClickListener(new LiveRightClickListener(this, position));
            }
        } else {
            // 视频分类该项没有视频
            TextView text = new TextView(context);
            text.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 300));
            text.setTextColor(Color.parseColor("#808080"));
            text.setGravity(Gravity.CENTER);
            text.setText(emptyText);
            convertView = text;
        }
        return convertView;
    }

    @Override
    public int getCount() {
        if (liveBeans != null && liveBeans.size() != 0)
            return liveBeans.size();
        // One row for the placeholder when there is no data, so the list shows the empty text
        // instead of nothing.
        return 1;
    }

    @Override
    public Object getItem(int position) {
        return getLiveBean(position);
    }

    /**
     * Only valid while liveBeans has data. The placeholder row has no bean behind it, so position
     * 0 with an empty list is out of range.
     */
    public LiveBean getLiveBean(int position) {
        return liveBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id.
        return position;
    }

    public void setEmptyText(String text) {
        emptyText = text;
    }

    @Override
    public void setData(List t) {
        // Keeps the given list itself rather than a copy.
        liveBeans = t;
    }

    /**
     * Views of both halves of a row, looked up once and kept in the row's tag.
     */
    public static class ViewHolder {
        RelativeLayout leftLayout;
        AsyncRoundedImageView leftBg;
        TextView leftName;
        TextView leftAuthor;
        TextView leftWatchCount;
        TextView leftGameName;

        RelativeLayout rightLayout;
        AsyncRoundedImageView rightBg;
        TextView rightName;
        TextView rightAuthor;
        TextView rightWatchCount;
        TextView rightGameName;
    }
}
