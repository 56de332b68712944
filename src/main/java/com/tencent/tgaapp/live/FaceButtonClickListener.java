/*
 * Toggles the emoticon panel of the danmu input, with faceButton's tag choosing the path: a null
 * tag opens it and any other tag closes it.
 */
package com.tencent.tgaapp.live;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.tencent.tgaapp.component.editinput.Tools;

class  FaceButtonClickListener implements View.OnClickListener
{
    final SendVideoDanmuActivity activity;

    FaceButtonClickListener(SendVideoDanmuActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // Focus and keyboard come first. The panel is shown 250 ms later by ShowFacePanelRunnable,
        // through a Handler on the current thread's looper.
        if (this.activity.faceButton.getTag() == null)
        {
            this.activity.contentEdit.setFocusable(true);
            this.activity.contentEdit.requestFocus();

            Tools.showKeyboard(activity, this.activity.contentEdit);

            new Handler().postDelayed(new ShowFacePanelRunnable(this),250L);
        }
        else
        {
            Log.e("SendVideoDanmuActivity", "facePanel.getHeight()" + this.activity.emotionPanel.getHeight());
            // On close, the panel is hidden before the keyboard. The logs around this call record
            // the panel height before and after.
            this.activity.hideFacePanel();

            Tools.hideKeyboard(this.activity, this.activity.contentEdit);

            Log.e("SendVideoDanmuActivity", "facePanel.getHeight()" + this.activity.emotionPanel.getHeight());
            Log.e("SendVideoDanmuActivity", "facePanel.getHeight()" + this.activity.emotionPanel.getHeight());
        }
    }
}
