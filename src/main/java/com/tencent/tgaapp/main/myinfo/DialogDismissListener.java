/*
 * Negative-button handler for the exit dialog: it only closes the dialog and leaves login and
 * connection state unchanged.
 */
package com.tencent.tgaapp.main.myinfo;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
    final MyInfoFragment fragment;

    DialogDismissListener(MyInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
