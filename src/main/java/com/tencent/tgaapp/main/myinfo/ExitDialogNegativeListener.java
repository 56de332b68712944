/*
 * Turns a click on the dialog's left button into a call to the builder's negative listener,
 * passing the dialog and BUTTON_NEGATIVE. The listener is read from the builder on each click.
 */
package com.tencent.tgaapp.main.myinfo;

import android.content.DialogInterface;
import android.view.View;

class ExitDialogNegativeListener implements View.OnClickListener {
    final ExitDialog.Builder builder;
    final ExitDialog dialog;

    ExitDialogNegativeListener(ExitDialog.Builder builder, ExitDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        builder.negativeListener.onClick(dialog,
                DialogInterface.BUTTON_NEGATIVE);
    }
}
