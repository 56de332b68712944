/*
 * Plays the third recommended video when its view is clicked and reports the click with position
 * "3".
 */
package com.tencent.tgaapp.video;

import android.view.View;

import com.tencent.tgaapp.report.ReportHelp;
import com.tencent.tgaapp.uitl.PBDataUtils;

class ThirdRecommendClickListener implements View.OnClickListener {
    final VideoPlayerActivity activity;

    ThirdRecommendClickListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // The size must exceed 2 for get(2); otherwise the click does nothing, as when fewer than
        // three recommendations arrived.
        if (activity.recommendList != null && activity.recommendList.video_list != null && activity.recommendList.video_list.size() > 2) {
            activity.playState = new PlayState();
            ReportHelp.reportUserAction("100103", "3", PBDataUtils.toUtf8String(activity.recommendList.video_list.get(2).vid), "3", "200");
            activity.playVideo(PBDataUtils.toUtf8String(activity.recommendList.video_list.get(2).vid), true);
        }
    }
}
