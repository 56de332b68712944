/*
 * Opens the share screen for the article with a bottom slide animation and reports the tap.
 */
package com.tencent.tgaapp.main.infomation;

import android.view.View;

import com.tencent.tgaapp.R;
import com.tencent.tgaapp.component.TGAShareActivity;
import com.tencent.tgaapp.report.ReportHelp;

class ShareClickListener implements View.OnClickListener {

    final InfoContentActivity activity;

    ShareClickListener(InfoContentActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        ReportHelp.reportUserAction("100104", "1", "", "1", "200");
        // Reads the activity's share fields at tap time, so values set after this listener was
        // attached are used.
        TGAShareActivity.launch(activity, activity.shareTitle, activity.shareSummary,
                activity.shareUrl, activity.shareImage);
        activity.overridePendingTransition(R.anim.video_bottom_in, R.anim.video_bottom_out);
    }
}
