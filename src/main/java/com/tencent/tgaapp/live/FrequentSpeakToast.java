package com.tencent.tgaapp.live;

import android.widget.Toast;

class  FrequentSpeakToast implements Runnable
{
    final LiveActivity activity;

    FrequentSpeakToast(LiveActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        // This is whole seconds since lastSendTime, so 2500 ms gives 2. A negative value is shown
        // as 1.
        long second = (System.currentTimeMillis() - this.activity.lastSendTime) / 1000;
        if (second < 0L) {
            second = 1L;
        }
        Toast.makeText(this.activity, "发言过于频繁，请" + second + "秒后再试", 0).show();
    }
}
