/*
 * Unless the activity is finishing, builds and shows the confirm or cancel dialog about playing
 * over the 3G/4G mobile network. The dialog is stored in activity.dialog so the button listeners
 * can reach it.
 */
package com.tencent.tgaapp.video;

import android.app.AlertDialog;

class MobileNetworkDialogRunnable implements Runnable {
    final VideoPlayerActivity activity;

    MobileNetworkDialogRunnable(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.dialog = new AlertDialog.Builder(activity).setTitle("网络提示")
                    .setMessage("已切换到3G/4G网络，继续播放将会消耗流量？")
                    .setPositiveButton("确定", new ConfirmDialogClickListener(this)).setNegativeButton("取消",
                            new CancelDialogClickListener(this)).create();
            activity.dialog.show();
            // With outside touches ignored and DialogKeyListener consuming every key, only the two
            // buttons can close the dialog.
            activity.dialog.setCanceledOnTouchOutside(false);

            activity.dialog.setOnKeyListener(new DialogKeyListener(this));
        }

    }



}
