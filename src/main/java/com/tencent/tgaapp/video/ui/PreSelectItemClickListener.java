/*
 * Plays the video at the row's position in the adapter's list, then asks the window listener, if
 * set, to close the popup.
 */
package com.tencent.tgaapp.video.ui;

import android.view.View;

import com.tencent.tgaapp.uitl.PBDataUtils;

class PreSelectItemClickListener implements View.OnClickListener {

    final VideoPreSelectAdapter adapter;
    final int position;

    PreSelectItemClickListener(VideoPreSelectAdapter videopreselectadapter, int i) {
        adapter = videopreselectadapter;
        position = i;
    }

    @Override
    public void onClick(View view) {
    	// The play listener is used without a null check, so the adapter must be given one.
    	adapter.playListener.onPlay(PBDataUtils.toUtf8String(adapter.videoList.get(position).vid));
    	if(adapter.windowListener != null)
    		adapter.windowListener.onDismissRequested();
    }
}
