/*
 * Handles the back control: in video mode 1 the activity finishes, and in any other mode the click
 * only toggles fullscreen.
 */
package com.tencent.tgaapp.live;

import android.view.View;

class  BackOrRefreshClickListener implements View.OnClickListener
{
    final LiveActivity activity;

    BackOrRefreshClickListener(LiveActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        if (this.activity.mCurrentVideoMode == 1) {
            this.activity.finish();
        } else {
            this.activity.toggleFullscreen();
        }
    }
}
