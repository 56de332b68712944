/*
 * Runs from a delayed post on the loading image and starts the loading animation.
 */
package com.tencent.tgaapp.video;

class InfoShowRunnable implements Runnable {
    final InfoListener infoListener;
    InfoShowRunnable(InfoListener infoListener) {
        this.infoListener = infoListener;
    }

    @Override
    public void run() {
        infoListener.activity.showLoading();
    }
}
