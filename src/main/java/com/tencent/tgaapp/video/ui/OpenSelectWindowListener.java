/*
 * Builds and shows the video selection window from the controller's title bar, its album and the
 * hosting activity's current video id, reporting a user action just before showing it.
 */
package com.tencent.tgaapp.video.ui;

import android.view.View;

import com.tencent.tgaapp.report.ReportHelp;
import com.tencent.tgaapp.video.VideoPlayerActivity;

class OpenSelectWindowListener implements View.OnClickListener {

    final PlayerController controller;
    final PopWinListener listener;

    OpenSelectWindowListener(PlayerController playercontroller, PopWinListener poppwinlistener) {
        controller = playercontroller;
        listener = poppwinlistener;
    }

    @Override
    public void onClick(View view) {
        try {
            // The cast assumes the controller's context is a VideoPlayerActivity. Any other
            // context throws here, the exception is caught below, and no window opens.
            controller.selectWindow = new SelectWindow(controller.titleBar, controller.albumItem, ((VideoPlayerActivity) controller.context).mVideoId, listener);
            if (!controller.selectWindow.isShowing())
            {
                ReportHelp.reportUserAction("100103", "2", "", "1", "200");
                controller.selectWindow.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
