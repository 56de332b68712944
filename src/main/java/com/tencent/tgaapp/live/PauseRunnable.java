/*
 * Runs on the UI thread after the player reports a stop, and sets the play/pause button to the
 * control_icon_pause_s drawable.
 */
package com.tencent.tgaapp.live;

import com.tencent.tgaapp.R;

class  PauseRunnable implements Runnable
{
    final PlayerActionListener listener;

    PauseRunnable(PlayerActionListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void run()
    {
        this.listener.activity.playerController.pauseButton.setImageDrawable(this.listener.activity.getResources().getDrawable(R.drawable.control_icon_pause_s));
    }
}
