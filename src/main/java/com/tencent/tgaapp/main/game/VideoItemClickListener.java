/*
 * Starts the video player for the video at the bound position, passing its vid as a UTF-8 string.
 * Taps are ignored while the adapter's video list is empty.
 */
package com.tencent.tgaapp.main.game;

import android.view.View;

import com.tencent.tgaapp.uitl.PBDataUtils;
import com.tencent.tgaapp.video.VideoPlayerActivity;

class VideoItemClickListener implements View.OnClickListener {
    final GameVideoListAdapter adapter;
    final int position;

    VideoItemClickListener(GameVideoListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.videos.size() > 0) {
            VideoPlayerActivity.launch(adapter.context, PBDataUtils.toUtf8String(adapter.videos.get(position).vid));
        }

    }
}
