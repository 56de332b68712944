/*
 * Runnable that passes its stored seconds to the overlay's updateSkipCountdown; postSkipCountdown
 * queues it on the view.
 */
package com.tencent.ads.view;

class SkipUpdateTask implements Runnable {

    final SkipOverlayView overlay;
    private final int seconds;

    SkipUpdateTask(SkipOverlayView overlay, int second) {
        this.overlay = overlay;
        this.seconds = second;
    }

    @Override
    public void run() {
        overlay.updateSkipCountdown(seconds);
    }
}
