/*
 * After the SelectPrewWindow's popup closes, tells its listener, when one is set, that the
 * interaction ended, passing false.
 */
package com.tencent.tgaapp.video.ui;

import android.widget.PopupWindow;

class PrewWindowDismissListener implements PopupWindow.OnDismissListener {

    final SelectPrewWindow prewWindow;

    PrewWindowDismissListener(SelectPrewWindow selectPrewWindow) {
        prewWindow = selectPrewWindow;
    }

    @Override
    public void onDismiss() {
        if (prewWindow.listener != null)
            prewWindow.listener.onInteractionEnd(false);
    }
}
