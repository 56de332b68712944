/*
 * Routes touches from the player state view to the static LiveActivity.handleTouch. Its result
 * tells the view whether the event was consumed; VideoTouchListener uses the same handler.
 */
package com.tencent.tgaapp.live;

import android.view.MotionEvent;

import com.tencent.tgaapp.live.ui.PlayerStateView;

class PlayerTouchListener implements PlayerStateView.TouchListener
{
    final LiveActivity activity;

    PlayerTouchListener(LiveActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean handleTouch(MotionEvent event)
    {
        return LiveActivity.handleTouch(this.activity, event);
    }
}
