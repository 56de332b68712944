/*
 * Runs from a delayed post on the loading image and hides the loading animation.
 */
package com.tencent.tgaapp.video;

class InfoHideRunnable implements Runnable {
    final InfoListener infoListener;
    InfoHideRunnable(InfoListener infoListener) {
        this.infoListener = infoListener;
    }

    @Override
    public void run() {
        infoListener.activity.hideLoading();
    }
}
