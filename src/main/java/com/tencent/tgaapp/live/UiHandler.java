/*
 * Handler of LiveActivity that calls reqHello for every message, whatever its what value, before
 * the default handling.
 */
package com.tencent.tgaapp.live;

import android.os.Handler;
import android.os.Message;

class  UiHandler extends Handler
{
    final LiveActivity activity;

    UiHandler(LiveActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg)
    {
        this.activity.reqHello();
        super.handleMessage(msg);
    }
}
