/*
 * Main-looper handler that carries out SmartProgress's delayed show and hide requests, reading and
 * writing the progress object's fields directly.
 */
package com.tencent.common.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.qt.qtl.ui.component.base.QTProgressDialog;

class ProgressHandler extends Handler {
    final SmartProgress progress;

    ProgressHandler(SmartProgress progress, Looper looper) {
        super(looper);
        this.progress = progress;
    }

    @Override
    public void handleMessage(Message msg) {
        // Once destroyed, queued messages are ignored, so a delayed show cannot reopen a dialog
        // after cleanup.
        if (progress.destroyed) {
            return;
        }
        
        if (msg.what == SmartProgress.MSG_DISPLAY) {
            String progressText = msg.obj == null ? "" : msg.obj.toString();
            // The dialog is created on first display and then reused, so later displays keep the
            // text it was created with.
            if (progress.progressDialog == null) {
                progress.progressDialog = QTProgressDialog.create(progress.context, progressText, true, null, false);
                progress.progressDialog.setAnimationRes(progress.progress);
                progress.progressDialog.setOnCancelListener(progress.new CancelListener());
            }
            progress.progressDialog.show();
            // The base from which SmartProgress.hide measures the minimum display time.
            progress.lastShowTime = System.currentTimeMillis();
        } else if (msg.what == SmartProgress.MSG_HIDE) {
            // Resetting this makes the next show wait 400 ms again.
            progress.firstShow = true;
            progress.dismissDialog();
        }
    }
}
