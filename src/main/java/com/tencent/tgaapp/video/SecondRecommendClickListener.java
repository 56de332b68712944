/*
 * Plays the second recommended video when its view is clicked and reports the click with position
 * "2".
 */
package com.tencent.tgaapp.video;

import android.view.View;

import com.tencent.tgaapp.report.ReportHelp;
import com.tencent.tgaapp.uitl.PBDataUtils;

class SecondRecommendClickListener implements View.OnClickListener {
    final VideoPlayerActivity activity;

    SecondRecommendClickListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A size above 1 is needed for get(1). playState is replaced first, and here the report is
        // sent before playing, the reverse of the first item's order.
        if (activity.recommendList != null && activity.recommendList.video_list != null && activity.recommendList.video_list.size() > 1) {
            activity.playState = new PlayState();
            ReportHelp.reportUserAction("100103", "3", PBDataUtils.toUtf8String(activity.recommendList.video_list.get(1).vid), "2", "200");
            activity.playVideo(PBDataUtils.toUtf8String(activity.recommendList.video_list.get(1).vid), true);
        }
    }
}
