/*
 * Close button of the forbid-message dialog: a click dismisses the dialog it was given and sends
 * no request.
 */
package com.tencent.tgaapp.live.ui;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final ForbidMessageDialog.Builder builder;
    final ForbidMessageDialog dialog;

    CloseClickListener(ForbidMessageDialog.Builder builder, ForbidMessageDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
