/*
 * Fills the video list with one VideoItem per row, showing cover, title, author, play count, age
 * and duration. When there are no videos, it reports a single row and returns the placeholder from
 * createEmptyView instead. setData keeps the caller's list, so the owner can change it in place.
 */
package com.tencent.tgaapp.main.game;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.protocol.tga.common.VideoItem;
import com.tencent.tgaapp.R;
import com.tencent.tgaapp.base.TGAApplication;
import com.tencent.tgaapp.uitl.DigitalFormatUtil;
import com.tencent.tgaapp.uitl.PBDataUtils;
import com.tencent.tgaapp.uitl.SafeAdapter;
import com.tencent.tgaapp.uitl.TimeUtil;
import com.tencent.uicomponent.RoundedImage.AsyncRoundedImageView;

import java.util.List;

public class GameVideoListAdapter extends SafeAdapter<Object> {

    List<VideoItem> videos;

    boolean noData = false;

    Context context;

    public GameVideoListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (videos != null && videos.size() != 0) {
            ViewHolder holder = null;
            // The instanceof test sends a recycled placeholder, which has no ViewHolder tag, down
            // the inflate path instead of casting it.
            if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_game_video, null);
                holder = new ViewHolder();
                holder.layout = (RelativeLayout) convertView.findViewById(R.id.mRlyVideoItem);
                holder.bg = (AsyncRoundedImageView) convertView.findViewById(R.id.mRIvGameVideoBg);
                holder.name = (TextView) convertView.findViewById(R.id.mTvGameVideoName);
                holder.author = (TextView) convertView.findViewById(R.id.mTvGameVideoAuthor);
                holder.watchCount = (TextView) convertView.findViewById(R.id.mTvGameVideoWatchCount);
                holder.time = (TextView) convertView.findViewById(R.id.mTvGameVideoTime);
                holder.duration = (TextView) convertView.findViewById(R.id.iv_video_time);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Uses the 496x280 cover field and the application-wide display options.
            ImageLoader.getInstance().displayImage(PBDataUtils.toUtf8String(videos.get(position).cover_image_496_280), holder.bg, TGAApplication.option);
            holder.name.setText(PBDataUtils.toUtf8String(videos.get(position).title));
            holder.author.setText(PBDataUtils.toUtf8String(videos.get(position).author));
            // video_pv, create_time and duration pass through DigitalFormatUtil and TimeUtil to
            // become display text.
            holder.watchCount.setText(DigitalFormatUtil.formatCount(videos.get(position).video_pv));
            holder.time.setText(TimeUtil.formatTimeAgo(videos.get(position).create_time));
            holder.duration.setText(TimeUtil.formatDuration(videos.get(position).duration));
            // The listener is recreated on each bind, so it carries the row's current position.
            holder.layout.setOnClickListener(new VideoItemClickListener(this, position));
        } else {
            // 视频分类该项没有视频
            convertView = createEmptyView(context);
        }
        return convertView;
    }

    @Override
    public int getCount() {
        if (videos != null && videos.size() != 0)
            return videos.size();
        // One placeholder row when there is no data.
        return 1;
    }

    @Override
    public void setData(List t) {
        videos = t;
    }

    @Override
    public Object getItem(int position) {
        return getVideo(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Only valid while videos has data; with an empty list, position 0 is the placeholder and has
     * no item.
     */
    public VideoItem getVideo(int position) {
        return videos.get(position);
    }

    public static class ViewHolder {
        RelativeLayout layout;
        AsyncRoundedImageView bg;
        TextView name;
        TextView author;
        TextView watchCount;
        TextView time;
        TextView duration;
    }
}
