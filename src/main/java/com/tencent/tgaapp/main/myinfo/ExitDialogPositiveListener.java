/*
 * Turns a click on the dialog's right button into a call to the builder's positive listener,
 * passing the dialog and BUTTON_POSITIVE. The listener is read from the builder on each click.
 */
package com.tencent.tgaapp.main.myinfo;

import android.content.DialogInterface;
import android.view.View;

class ExitDialogPositiveListener implements View.OnClickListener {
    final ExitDialog.Builder builder;
    final ExitDialog dialog;

    ExitDialogPositiveListener(ExitDialog.Builder builder, ExitDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        builder.positiveListener.onClick(dialog,
                DialogInterface.BUTTON_POSITIVE);
    }
}
