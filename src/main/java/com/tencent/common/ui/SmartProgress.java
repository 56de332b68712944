/*
 * Schedules showing and hiding of one lazily created progress dialog by posting messages to a
 * ProgressHandler on the main looper. show and showDelayed replace any pending display. hide
 * cancels a pending display and posts a hide, which is delayed when the dialog appeared less than
 * MIN_SHOW_TIME ago. After destroy, the handler ignores messages and the context is released.
 */
package com.tencent.common.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;

import com.tencent.common.thread.MainLooper;
import com.tencent.qt.qtl.ui.component.base.QTProgressDialog;

/**
 * 显示QTProgressDialog：首次显示延迟400ms，隐藏时保证至少已显示1000ms
 */
public class SmartProgress {

    private static final int MIN_SHOW_TIME = 1000;
    static final int MSG_DISPLAY = 0;
    static final int MSG_HIDE = 1;
    
    private final Handler handler = new ProgressHandler(this, MainLooper.getInstance().getLooper());
    Context context;
    long lastShowTime;
    QTProgressDialog progressDialog;
    boolean destroyed;
    int progress;

    /**
     * Set false by each show and true again when a hide is handled.
     */
    volatile boolean firstShow = true;
    private DialogInterface.OnCancelListener cancelListener;

    public SmartProgress(Context context) {
        this.context = context;
    }

    public void show(String msg) {
        // e.g. the first show waits 400 ms, and a second show before any hide waits 0 ms.
        int delay = firstShow ? 400 : 0;
        firstShow = false;

        showDelayed(msg, delay);
    }

    public void showDelayed(String msg, long delay) {
        // Dropping the pending display means repeated calls keep only the latest text and delay.
        handler.removeMessages(MSG_DISPLAY);
        handler.sendMessageDelayed(handler.obtainMessage(MSG_DISPLAY, msg), delay);
    }

    public void hide() {
        handler.removeMessages(MSG_DISPLAY);

        // e.g. shown 300 ms ago gives a 700 ms delay; lastShowTime 0 (never shown or already
        // dismissed) gives a huge dt and an immediate hide.
        long dt = System.currentTimeMillis() - lastShowTime;
        if (dt < MIN_SHOW_TIME) {
            handler.sendEmptyMessageDelayed(MSG_HIDE, Math.max(0L, MIN_SHOW_TIME - dt));
        } else {
            handler.sendEmptyMessage(MSG_HIDE);
        }
    }

    public void destroy() {
        // The guard makes repeat calls do nothing.
        if (!destroyed) {
            destroyed = true;
            cleanup();
        }
    }

    /**
     * Applied at once to an existing dialog, and stored for dialogs created later.
     */
    protected void setProgress(int progress) {
        this.progress = progress;
        if (progressDialog != null) {
            progressDialog.setAnimationRes(progress);
        }
    }

    private void cleanup() {
        handler.removeMessages(MSG_DISPLAY);
        dismissDialog();
        context = null;
    }

    final void dismissDialog() {
        // Zeroing this lets a later hide go through without waiting.
        lastShowTime = 0L;
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * A user cancel posts a hide, so the dialog is dismissed and firstShow reset on the handler,
     * then forwards to cancelListener if set.
     */
    class CancelListener implements DialogInterface.OnCancelListener {

        @Override
        public void onCancel(DialogInterface dialog) {
            handler.removeMessages(MSG_DISPLAY);
            handler.sendEmptyMessage(MSG_HIDE);

            if (cancelListener != null) {
                cancelListener.onCancel(dialog);
            }
        }

    }
}
