/*
 * Closes the danmu input on each click: the face panel is hidden first, then the soft keyboard for
 * contentEdit.
 */
package com.tencent.tgaapp.live;

import android.view.View;

import com.tencent.tgaapp.component.editinput.Tools;

class  CloseInputClickListener implements View.OnClickListener
{
    final SendVideoDanmuActivity activity;

    CloseInputClickListener(SendVideoDanmuActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        this.activity.hideFacePanel();

        Tools.hideKeyboard(this.activity, this.activity.contentEdit);
    }
}
