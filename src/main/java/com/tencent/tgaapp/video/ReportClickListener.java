/*
 * Handles the switch-mode button: it sends a user-action report tagged with the current video id,
 * then toggles fullscreen.
 */
package com.tencent.tgaapp.video;

import android.view.View;

import com.tencent.tgaapp.report.ReportHelp;

class ReportClickListener implements View.OnClickListener {
    final VideoPlayerActivity activity;
    ReportClickListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ReportHelp.reportUserAction("100103","1",activity.mVideoId,"1","200");
        activity.toggleFullscreen();
    }	
}
