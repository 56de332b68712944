/*
 * Toggles playback from the controller's pause button, based on the shared play state.
 */
package com.tencent.tgaapp.video.ui;

import android.view.View;

import com.tencent.tgaapp.R;

class PlayPauseClickListener implements View.OnClickListener {

    final PlayerController controller;

    PlayPauseClickListener(PlayerController playercontroller) {
        controller = playercontroller;
    }

    // state 2: playing, state 3: paused
    @Override
    public void onClick(View view) {
    	// In state 0 the click is ignored. From state 2 the pause is recorded before the player
    	// pauses and the icon is swapped. From state 3 the controller resumes playback.
    	if(controller.playState.getState() != 0)
    	{
	        if (controller.playState.getState() == 2)
			{
				controller.playState.setState(3);
				controller.mediaPlayer.pause();
				controller.pauseButton.setImageDrawable(controller.getResources().getDrawable(R.drawable.control_icon_pause));
	        } else if (controller.playState.getState() == 3)
	        {
	        	controller.resumePlayback();
	        }
    	}
    }
}
