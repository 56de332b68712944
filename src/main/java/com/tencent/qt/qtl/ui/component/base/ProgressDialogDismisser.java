/*
 * Runnable that first notifies the dialog's timeout listener, if one is set, and then dismisses
 * the dialog.
 */
package com.tencent.qt.qtl.ui.component.base;

class ProgressDialogDismisser implements Runnable {
    final QTProgressDialog dialog;

    ProgressDialogDismisser(QTProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (dialog.timeoutListener != null) {
            dialog.timeoutListener.onTimeout(dialog);
        }
        dialog.dismiss();
    }
}
