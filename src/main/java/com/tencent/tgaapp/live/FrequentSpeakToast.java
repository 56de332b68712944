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
        // The seconds left of the 3000 ms between two sends, rounded up: 500 ms after a send gives
        // 3. Less than one is shown as 1.
        long second = (3000 - (System.currentTimeMillis() - this.activity.lastSendTime) + 999) / 1000;
        if (second < 1L) {
            second = 1L;
        }
        Toast.makeText(this.activity, "发言过于频繁，请" + second + "秒后再试", Toast.LENGTH_SHORT).show();
    }
}
