/*
 * Posted to the UI thread by VideoPreparedListener, it sets the controller's start view when the
 * activity has a controller.
 */
package com.tencent.tgaapp.video;

class StartViewRunnable implements Runnable {
    final VideoPreparedListener parent;

    StartViewRunnable(VideoPreparedListener parent) {
        this.parent = parent;
    }
    @Override
    public void run() {
        if (parent.activity.playerController != null) {
            parent.activity.playerController.setOnStartView();

        }
    }
}
