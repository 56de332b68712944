/*
 * Stops the activity's media player, reaching it through the cancel listener and its dialog
 * runnable.
 */
package com.tencent.tgaapp.video;

class StopPlayerRunnable  implements Runnable{
    final CancelDialogClickListener parent;
    StopPlayerRunnable(CancelDialogClickListener parent) {
        this.parent = parent;
    }
    @Override
    public void run() {
        parent.parent.activity.mediaPlayer.stop();
    }
}
