/*
 * Finishes RecommendActivity when the title bar's left image, wired in initData, is clicked.
 */
package com.tencent.tgaapp.main.mainpage;

import android.view.View;

class RecommendCloseListener implements View.OnClickListener {
    final RecommendActivity activity;

    RecommendCloseListener(RecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
