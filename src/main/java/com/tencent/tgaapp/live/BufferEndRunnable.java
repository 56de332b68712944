/*
 * Runs on the UI thread when the player reports that buffering has ended. It hides the loading
 * view and reports the milliseconds since startTime, which BufferStartRunnable set.
 */
package com.tencent.tgaapp.live;

import android.util.Log;

import com.tencent.tgaapp.report.ReportHelp;

class BufferEndRunnable implements Runnable
{
    final LiveInfoListener listener;

    BufferEndRunnable(LiveInfoListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void run()
    {
        this.listener.activity.playerStateView.hideLoading();
        // firstLoad is cleared here, so only the first buffer end after it was set reports "1" and
        // later ones report "2". Example: startTime 10000 and now 11500 sends "1500".
        if (this.listener.activity.firstLoad)
        {
            this.listener.activity.firstLoad = false;
            ReportHelp.reportUserAction("100105", "4",
                    System.currentTimeMillis() - this.listener.activity.startTime + "", "1", "200");
        }
        else
        {
            ReportHelp.reportUserAction("100105", "4",
                    System.currentTimeMillis() - this.listener.activity.startTime + "", "2", "200");
        }
        Log.e("LiveActivity", "缓冲结束..............");
    }
}
