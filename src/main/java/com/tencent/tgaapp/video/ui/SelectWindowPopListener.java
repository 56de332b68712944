/*
 * Forwards interaction starts and video selections from inside the selection window to the
 * window's own listener, when one is set.
 */
package com.tencent.tgaapp.video.ui;

class SelectWindowPopListener implements PopWinListener {

    final SelectWindow selectWindow;

    SelectWindowPopListener(SelectWindow selectwindow) {
        selectWindow = selectwindow;
    }

    @Override
    public void onInteractionStart() {
        if (selectWindow.listener != null)
            selectWindow.listener.onInteractionStart();
    }

    @Override
    public void onVideoSelected(String s) {
        if (selectWindow.listener != null)
            selectWindow.listener.onVideoSelected(s);
    }

    /**
     * Interaction ends raised from inside the window stop here and are not forwarded.
     */
    @Override
    public void onInteractionEnd(boolean flag) {
    }
}
