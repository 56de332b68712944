/*
 * Turns a tap on one video entry of the detail column into a selection callback, carrying that
 * video's id decoded as UTF-8 text.
 */
package com.tencent.tgaapp.video.ui;

import android.view.View;

import com.tencent.protocol.tga.common.VideoItem;
import com.tencent.tgaapp.uitl.PBDataUtils;

class DetailColumnItemClickListener implements View.OnClickListener {

    final VideoDetailColumn detailColumn;
    final VideoItem videoItem;

    DetailColumnItemClickListener(VideoDetailColumn videodetailcolumn, VideoItem videoitem) {
        detailColumn = videodetailcolumn;
        videoItem = videoitem;
    }

    @Override
    public void onClick(View view) {
    	// With no listener set on the column, the tap is ignored.
    	if(detailColumn.clickListener != null)
    		detailColumn.clickListener.onVideoSelected(PBDataUtils.toUtf8String(videoItem.vid));
    }
}
