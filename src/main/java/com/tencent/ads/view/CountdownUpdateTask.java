/*
 * Runnable that passes its stored seconds to the overlay's updateCountdown;
 * SkipOverlayView.postCountdown queues it on the view.
 */
package com.tencent.ads.view;

class CountdownUpdateTask implements Runnable {
    final SkipOverlayView overlay;
    private final int seconds;

    CountdownUpdateTask(SkipOverlayView overlay, int seconds) {
        this.overlay = overlay;
        this.seconds = seconds;
    }

    @Override
    public void run() {
        overlay.updateCountdown(seconds);
    }
}
