/*
 * Plays the first recommended video when its view is clicked and reports the click with position
 * "1".
 */
package com.tencent.tgaapp.video;

import android.view.View;

import com.tencent.tgaapp.report.ReportHelp;
import com.tencent.tgaapp.uitl.PBDataUtils;

class FirstRecommendClickListener implements View.OnClickListener {
    final VideoPlayerActivity activity;

    FirstRecommendClickListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // recommendList can hold an empty video_list, since it is stored whenever a response
        // arrives, so the size check keeps get(0) in range.
        if (activity.recommendList != null && activity.recommendList.video_list != null && activity.recommendList.video_list.size() > 0) {
            activity.playState = new PlayState();
            activity.playVideo(PBDataUtils.toUtf8String(activity.recommendList.video_list.get(0).vid), true);
            ReportHelp.reportUserAction("100103", "3", PBDataUtils.toUtf8String(activity.recommendList.video_list.get(0).vid), "1", "200");
        }
    }
}
