package com.tencent.tgaapp.video;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Attached to the mobile network dialog. Together with setCanceledOnTouchOutside(false), it leaves
 * only the buttons able to close it.
 */
class DialogKeyListener  implements DialogInterface.OnKeyListener  {
    final MobileNetworkDialogRunnable parent;

    DialogKeyListener(MobileNetworkDialogRunnable parent) {
        this.parent = parent;
    }
    // Consumes every key so the dialog cannot be dismissed by key presses.
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

        return true;

    }
}
