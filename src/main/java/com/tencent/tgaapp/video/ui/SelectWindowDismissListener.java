/*
 * When the selection window closes, tells its listener, if one is set, that the interaction ended,
 * passing false.
 */
package com.tencent.tgaapp.video.ui;

import android.widget.PopupWindow;

class SelectWindowDismissListener implements PopupWindow.OnDismissListener {

    final SelectWindow selectWindow;

    SelectWindowDismissListener(SelectWindow selectwindow) {
        selectWindow = selectwindow;
    }

    @Override
    public void onDismiss() {
        if (selectWindow.listener != null)
            selectWindow.listener.onInteractionEnd(false);
    }
}
