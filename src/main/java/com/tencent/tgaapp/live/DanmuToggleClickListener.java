/*
 * Flips the saved danmu-shown preference on each click and keeps the overlay's visibility and the
 * controller icon in step with the new value.
 */
package com.tencent.tgaapp.live;

import android.view.View;

import com.tencent.tgaapp.live.uitl.LiveShareUitl;

class  DanmuToggleClickListener implements View.OnClickListener
{
    final LiveActivity activity;

    DanmuToggleClickListener(LiveActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // preVal is read before the write, so the icon gets !preVal, which is the value just
        // stored.
        boolean preVal = LiveShareUitl.isDanmuShown(this.activity);
        if (preVal)
        {
            LiveShareUitl.setDanmuShown(this.activity, false);
            this.activity.playerStateView.setDanmuVisible(View.GONE);
        }
        else
        {
            LiveShareUitl.setDanmuShown(this.activity, true);
            this.activity.playerStateView.setDanmuVisible(View.VISIBLE);
        }
        this.activity.playerController.setDanumIcon(!preVal);
    }
}
