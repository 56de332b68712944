/*
 * Builds a SelectPrewWindow from activity.videoLayout, the album item bound to this listener and
 * the current mVideoId. It is given a SelectPrewPlayListener, so picking a video in the window
 * plays it in the activity.
 */
package com.tencent.tgaapp.video;

import android.view.View;

import com.tencent.protocol.tga.common.AblumItem;
import com.tencent.tgaapp.report.ReportHelp;
import com.tencent.tgaapp.video.ui.SelectPrewWindow;

class SelectPrewClickListener implements View.OnClickListener {
    final VideoPlayerActivity activity;
    final AblumItem item;

    SelectPrewClickListener(VideoPlayerActivity activity, AblumItem item) {
        this.activity = activity;
        this.item = item;

    }

    @Override
    public void onClick(View view) {
        SelectPrewWindow selectPrewWindow = new SelectPrewWindow(activity.videoLayout, item, activity.mVideoId, new SelectPrewPlayListener(this));
        // The click is reported and the window shown only when isShowing returns false.
        if (!selectPrewWindow.isShowing()) {
            ReportHelp.reportUserAction("100103", "2", activity.mVideoId, "1", "200");
            selectPrewWindow.show();
        }
    }

}
