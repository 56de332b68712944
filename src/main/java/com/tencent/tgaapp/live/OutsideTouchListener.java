/*
 * Closes the danmu input screen when a touch lands outside danmuLayout. It hands back the trimmed
 * text, with false as the second argument to finishWithResult.
 */
package com.tencent.tgaapp.live;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

class  OutsideTouchListener implements View.OnTouchListener
{
    final SendVideoDanmuActivity activity;

    OutsideTouchListener(SendVideoDanmuActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        boolean flug = false;

        Rect frame = new Rect();
        this.activity.danmuLayout.getHitRect(frame);

        if (!frame.contains((int)event.getX(), (int)event.getY()))
        {
            // -1 is Activity.RESULT_OK. The touch is consumed only in this branch, so touches
            // inside the layout pass through.
            this.activity.setResult(-1);
            String str = this.activity.delSpace(this.activity.contentEdit.getText().toString().trim());

            this.activity.finishWithResult(str, false);
            flug = true;
        }
        return flug;
    }
}
