/*
 * Click handler that closes the given ShareActivity; onCreate attaches it to the dimmed content
 * area in non-image modes.
 */
package com.tencent.oneshare;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

    final ShareActivity activity;

    FinishClickListener(ShareActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
