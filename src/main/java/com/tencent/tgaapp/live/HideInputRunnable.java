/*
 * Posted task that closes the danmu input: the face panel is hidden first, then the soft keyboard
 * for contentEdit.
 */
package com.tencent.tgaapp.live;

import com.tencent.tgaapp.component.editinput.Tools;

class  HideInputRunnable implements Runnable
{
    final SendVideoDanmuActivity activity;

    HideInputRunnable(SendVideoDanmuActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        this.activity.hideFacePanel();
        Tools.hideKeyboard(this.activity, this.activity.contentEdit);
    }
}
