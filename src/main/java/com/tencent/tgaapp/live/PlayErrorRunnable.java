/*
 * Posted by PlayerErrorListener for any player error. It shows a short playback-error toast and
 * sets the button to control_icon_pause_s, the same icon the stop path uses.
 */
package com.tencent.tgaapp.live;

import android.widget.Toast;

import com.tencent.tgaapp.R;

class PlayErrorRunnable implements Runnable
{
    final PlayerErrorListener listener;

    PlayErrorRunnable(PlayerErrorListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void run()
    {
        Toast.makeText(this.listener.activity, "播放异常", Toast.LENGTH_SHORT).show();
        this.listener.activity.playerController.pauseButton.setImageDrawable(this.listener.activity.getResources().getDrawable(R.drawable.control_icon_pause_s));
    }
}
