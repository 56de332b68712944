/*
 * Closes LiveRecommendActivity when its close control is clicked, by calling finish on the held
 * activity.
 */
package com.tencent.tgaapp.main.mainpage;

import android.view.View;

class LiveRecommendCloseListener implements View.OnClickListener {
    final LiveRecommendActivity activity;

    LiveRecommendCloseListener(LiveRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
