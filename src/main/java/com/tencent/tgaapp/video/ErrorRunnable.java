/*
 * Runs on the UI thread after a playback failure and switches the controller to its paused view.
 */
package com.tencent.tgaapp.video;

class ErrorRunnable implements Runnable {
    final ErrorListener errorListener;
    ErrorRunnable(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    @Override
    public void run() {
        errorListener.activity.playerController.setOnpauseView();
    }
}
