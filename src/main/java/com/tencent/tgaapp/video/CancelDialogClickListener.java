/*
 * Handles the cancel button of the mobile network dialog by dismissing it and stopping the player
 * on a separate new thread.
 */
package com.tencent.tgaapp.video;

import android.content.DialogInterface;

class CancelDialogClickListener implements DialogInterface.OnClickListener {
    final MobileNetworkDialogRunnable parent;

    CancelDialogClickListener(MobileNetworkDialogRunnable parent) {
        this.parent = parent;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.activity.dialog.dismiss();
        new Thread(new StopPlayerRunnable(this)).start();


    }


}
