/*
 * Confirms logging out: closes the dialog, stores 0 under "connectstate", asks the fragment's
 * connection control to disconnect, and blocks the exit button for three seconds.
 */
package com.tencent.tgaapp.main.myinfo;

import android.content.DialogInterface;

import com.tencent.tgaapp.base.TGAApplication;
import com.tencent.tgaapp.uitl.SPUtils;

class ExitConfirmListener implements DialogInterface.OnClickListener {
    final MyInfoFragment fragment;

    ExitConfirmListener(MyInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        SPUtils.putInt(TGAApplication.getInstance(), "connectstate", 0);
        fragment.netConnectControl.connect(false);

        // Until DelayedEnableRunnable runs on the fragment's handler, taps on the exit button are
        // ignored.
        fragment.exitButton.setClickable(false);
        fragment.handler.postDelayed(new DelayedEnableRunnable(this), 3000);
    }
}
