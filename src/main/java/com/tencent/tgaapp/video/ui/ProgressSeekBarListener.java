/*
 * Connects the controller's progress bar to playback. Dragging updates the shown time, and
 * releasing seeks the player and restores progress updates.
 */
package com.tencent.tgaapp.video.ui;

import android.widget.SeekBar;

class ProgressSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final PlayerController controller;

    ProgressSeekBarListener(PlayerController playercontroller) {
        controller = playercontroller;
    }

    @Override
    public void onProgressChanged(SeekBar seekbar, int i, boolean flag) {
    	// Progress is read as thousandths of the total, with totalTime in milliseconds. For
    	// example, i=500 and totalTime=125000 give 62.5 s, which the int casts turn into 1 minute
    	// 2 seconds.
    	double percent = (double)i/1000.0;
    	double SeekTime =  (percent * controller.totalTime)/1000;
		int minute = (int) SeekTime/60;
		int second = (int) SeekTime%60;
		controller.setCurrentTime(minute, second);
		controller.updateTimeText(); 
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekbar) {
        // progressEnabled stays false for the whole drag and is set true again only after the seek
        // in onStopTrackingTouch.
        controller.progressEnabled = false;
        controller.listener.onInteractionStart();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekbar) 
    {
        int seekPosition = controller.progressToTime(seekbar);
        controller.mediaPlayer.seekTo(seekPosition);
        controller.progressEnabled = true;
        controller.listener.onInteractionEnd(true);
    }
}
