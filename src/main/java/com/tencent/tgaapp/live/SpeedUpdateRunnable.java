/*
 * UI-thread half of SpeedListener. It carries one speed value, captured when posted, into the
 * state view's loading speed.
 */
package com.tencent.tgaapp.live;

class  SpeedUpdateRunnable implements Runnable
{
    final int speed;
    final SpeedListener listener;

    SpeedUpdateRunnable(SpeedListener listener, int speed)
    {
        this.listener = listener;
        this.speed = speed;
    }

    @Override
    public void run()
    {
        this.listener.activity.playerStateView.setmLoadingSpeed(this.speed);
    }
}
