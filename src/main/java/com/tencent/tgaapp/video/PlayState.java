package com.tencent.tgaapp.video;

/**
 * The player screen's playback state, shared by the activity and its controller: 0 failed to
 * start, 2 playing, 3 paused.
 */
public class PlayState {
    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
