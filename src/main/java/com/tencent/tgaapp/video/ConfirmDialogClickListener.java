/*
 * Handles the confirm button of the mobile network dialog: it sets mobileDataBlocked, starts the
 * player and calls showOfflineUi on the activity.
 */
package com.tencent.tgaapp.video;

import android.content.DialogInterface;

class ConfirmDialogClickListener  implements DialogInterface.OnClickListener{
    final MobileNetworkDialogRunnable parent;
    ConfirmDialogClickListener(MobileNetworkDialogRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.activity.mobileDataBlocked = true;
        parent.activity.mediaPlayer.start();

        parent.activity.showOfflineUi();

    }
}
