/*
 * Shows a confirmation dialog on the activity. Confirming starts playback of the hls_url in the
 * shared live-status response; cancelling does nothing.
 */
package com.tencent.tgaapp.live.txPlayer;

import android.app.AlertDialog;
import android.content.DialogInterface;
import com.tencent.tgaapp.uitl.PBDataUtils;

/**
 * On a mobile network the stream (the last stream answer's address) plays only after the user
 * agrees.
 */
class NetworkDialogRunnable implements Runnable {
    final TxPlayerLiveActivity activity;

    NetworkDialogRunnable(TxPlayerLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A finishing activity gets no dialog.
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity).setMessage("当前为移动网络，继续播放将消耗流量")
                .setPositiveButton("继续播放", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The address is read when the button is pressed, so the latest status
                        // answer is what plays. With no answer, nothing starts.
                        if (TxPlayerLiveActivity.mHolder.liveStatusParam.rsp != null) {
                            // This calls player.startPlayback directly rather than playStream, so
                            // roomForbidden and the recommendation view are left unchanged.
                            activity.player.startPlayback(PBDataUtils.toUtf8String(TxPlayerLiveActivity.mHolder.liveStatusParam.rsp.hls_url));
                        }
                    }
                }).setNegativeButton("取消", null).show();
    }
}
