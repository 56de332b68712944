/*
 * Makes the fragment's exit button clickable again. ExitConfirmListener posts this runnable with a
 * 3000 ms delay after disabling the button.
 */
package com.tencent.tgaapp.main.myinfo;

class DelayedEnableRunnable implements Runnable {
    final ExitConfirmListener confirmListener;

    DelayedEnableRunnable(ExitConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void run() {
        confirmListener.fragment.exitButton.setClickable(true);
    }
}
