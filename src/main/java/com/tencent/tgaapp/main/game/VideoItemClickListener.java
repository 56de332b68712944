package com.tencent.tgaapp.main.game;

import android.content.Intent;
import android.view.View;

import com.tencent.protocol.tga.common.VideoItem;
import com.tencent.tgaapp.uitl.PBDataUtils;

class VideoItemClickListener implements View.OnClickListener {
    final GameVideoListAdapter adapter;
    final int position;

    VideoItemClickListener(GameVideoListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Does nothing when videoItems is empty. Otherwise it plays the video at this position
        // using its vid as UTF-8.
        if (adapter.videos.size() > 0) {
            // VideoPlayerActivity is named, not referenced: it is not in the build yet. Same intent as VideoPlayerActivity.launch.
            adapter.context.startActivity(new Intent().setClassName(adapter.context, "com.tencent.tgaapp.video.VideoPlayerActivity")
                    .putExtra("com.gemini.android.pri_data", PBDataUtils.toUtf8String(((VideoItem) adapter.videos.get(position)).vid)).putExtra("com.gemini.android.play_type", 2));
        }

    }
}
