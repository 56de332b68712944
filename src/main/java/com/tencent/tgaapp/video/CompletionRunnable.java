/*
 * Runs on the UI thread after playback ends and asks the activity to play the next album video.
 */
package com.tencent.tgaapp.video;

class CompletionRunnable implements Runnable {
    final CompletionListener completionListener;
    CompletionRunnable(CompletionListener completionListener) {
        this.completionListener = completionListener;
    }

    @Override
    public void run() {
        completionListener.activity.playNextVideo();
    }
}
