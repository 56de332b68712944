/*
 * When the definition popup closes, tells its listener, if one is set, that the interaction ended,
 * passing false.
 */
package com.tencent.tgaapp.video.ui;

import android.widget.PopupWindow;

class DefineViewDismissListener implements PopupWindow.OnDismissListener {

    final VideoDefineView defineView;

    DefineViewDismissListener(VideoDefineView videodefineview) {
        defineView = videodefineview;
    }

    @Override
    public void onDismiss() {
        if (defineView.listener != null)
            defineView.listener.onInteractionEnd(false);
    }
}
