/*
 * Reports touches on the player controller to its listener: a press starts an interaction, and a
 * release ends it with true.
 */
package com.tencent.tgaapp.video.ui;

import android.view.MotionEvent;
import android.view.View;

class ControllerTouchListener implements View.OnTouchListener {

    final PlayerController controller;

    ControllerTouchListener(PlayerController playercontroller) {
        controller = playercontroller;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent) {
        if (motionevent.getAction() == MotionEvent.ACTION_DOWN)
            controller.listener.onInteractionStart();
        else
        if (motionevent.getAction() == MotionEvent.ACTION_UP)
            controller.listener.onInteractionEnd(true);
        // Returning false leaves the event unconsumed, so the touched view still handles it
        // normally.
        return false;
    }
}
