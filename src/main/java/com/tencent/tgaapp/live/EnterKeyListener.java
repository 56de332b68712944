package com.tencent.tgaapp.live;

import android.view.KeyEvent;
import android.widget.TextView;

class  EnterKeyListener implements TextView.OnEditorActionListener
{
    final SendVideoDanmuActivity activity;

    EnterKeyListener(SendVideoDanmuActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int action, KeyEvent keyEvent)
    {
        // keyEvent is null when the action comes from an IME action button
        if (keyEvent != null && keyEvent.getKeyCode() == 66) {
            // Returning true consumes key code 66 (Enter), so default editor handling is skipped.
            return true;
        }
        // Every other action falls through to the default handling.
        return false;
    }
}
