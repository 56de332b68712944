/*
 * Runs on the UI thread after the player reports a start. It sets the button to
 * control_icon_pause_live, the icon PlayPauseClickListener also sets on resume.
 */
package com.tencent.tgaapp.live;

import com.tencent.tgaapp.R;

class PlayRunnable implements Runnable
{
    final PlayerActionListener listener;

    PlayRunnable(PlayerActionListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void run()
    {
        this.listener.activity.playerController.pauseButton.setImageDrawable(this.listener.activity.getResources().getDrawable(R.drawable.control_icon_pause_live));
    }
}
