/*
 * Reports the video at the row's position in the adapter's list as selected, by its id as UTF-8
 * text, when the adapter has a listener.
 */
package com.tencent.tgaapp.video.ui;

import android.view.View;

import com.tencent.tgaapp.uitl.PBDataUtils;

class SelectItemClickListener implements View.OnClickListener {

    final VideoSelectAdapter adapter;
    final int position;

    SelectItemClickListener(VideoSelectAdapter videoselectadapter, int i) {
        adapter = videoselectadapter;
        position = i;
    }

    @Override
    public void onClick(View view) {
    	// The position was fixed when getView bound this row.
    	if(adapter.popWinListener != null)
    		adapter.popWinListener.onVideoSelected(PBDataUtils.toUtf8String(adapter.videoList.get(position).vid));
    }
}
