/*
 * Applies a smiley grid selection to the danmu text box. Type 0 inserts the smiley resource at the
 * page index given at construction, type 4 sends a delete key, and other types are ignored.
 */
package com.tencent.tgaapp.live;

import android.view.KeyEvent;

import com.tencent.tgaapp.component.editinput.SmileyGrid;

class  SmileySelectListener implements SmileyGrid.OnSmileySelectedListener
{
    final int index;
    final SendVideoDanmuActivity activity;

    SmileySelectListener(SendVideoDanmuActivity activity, int index)
    {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onSmileySelected(int smileyType, int resId, String scname)
    {
        switch (smileyType)
        {
            case 0:
                try
                {
                    activity.contentEdit.insertSmiley(resId, this.index);
                }
                catch (Exception e)
                {
                    // A failed insertion is printed and otherwise ignored.
                    e.printStackTrace();
                }
                break;
            case 4:
                // KeyEvent(0, 67) and KeyEvent(1, 67) are ACTION_DOWN and then ACTION_UP of
                // KEYCODE_DEL, a full delete press. With no input connection, nothing is sent.
                if (this.activity.contentEdit.getInputConnection() != null)
                {
                    this.activity.contentEdit.getInputConnection()
                            .sendKeyEvent(new KeyEvent(0, 67));
                    this.activity.contentEdit.getInputConnection().sendKeyEvent(
                            new KeyEvent(1, 67));
                }

                break;
        }
    }

}
