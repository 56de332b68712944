/*
 * Click handler that only toggles fullscreen on the live activity, whatever view was clicked.
 */
package com.tencent.tgaapp.live;

import android.view.View;

class  CommonClickListener implements View.OnClickListener
{
    final LiveActivity activity;

    CommonClickListener(LiveActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        this.activity.toggleFullscreen();
    }
}
