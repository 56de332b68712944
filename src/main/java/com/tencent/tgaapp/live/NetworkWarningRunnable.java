/*
 * Shows a confirm dialog about switching to a mobile network, unless the activity is finishing.
 * The positive button goes to RetryClickListener, and the negative one only dismisses the dialog.
 */
package com.tencent.tgaapp.live;

import android.app.AlertDialog;

class  NetworkWarningRunnable implements Runnable
{
    final LiveActivity activity;

    NetworkWarningRunnable(LiveActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        if (this.activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(this.activity).setTitle("网络提示").setMessage("已切换到3G/4G网络，继续播放将会消耗流量？").setPositiveButton("确定", new RetryClickListener(this)).setNegativeButton("取消", new DialogCancelListener(this)).create().show();
    }
}
