/*
 * Recolours a button's shape drawable and text while it is pressed: a down event switches to the
 * pressed colours, and an up or cancel event restores the normal ones.
 */
package com.tencent.ads.view;

import android.graphics.drawable.ShapeDrawable;
import android.view.MotionEvent;
import android.view.View;

class TouchHighlightListener implements View.OnTouchListener {

    final AdView view;
    private final ShapeDrawable drawable;

    TouchHighlightListener(AdView view, ShapeDrawable drawable) {
        this.view = view;
        this.drawable = drawable;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // pressed state
                drawable.getPaint().setColor(0xCCE56300);
                // Invalidates the button text view after the paint changes, so the view redraws.
                view.buttonText.invalidate();
                view.buttonText.setTextColor(0x80FFFFFF);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // back to normal state
                drawable.getPaint().setColor(0xCCFF7000);
                view.buttonText.invalidate();
                view.buttonText.setTextColor(0xFFFFFFFF);
                break;
        }
        // Returning false leaves the event unconsumed, so the view's own click handling still
        // runs.
        return false;
    }

}
