/*
 * Dismisses the SelectPrewWindow's popup directly when the view this listener is attached to is
 * clicked.
 */
package com.tencent.tgaapp.video.ui;

import android.view.View;

class PrewWindowCloseListener implements View.OnClickListener {

    final SelectPrewWindow prewWindow;

    PrewWindowCloseListener(SelectPrewWindow selectPrewWindow) {
        prewWindow = selectPrewWindow;
    }

    @Override
    public void onClick(View view) {
        prewWindow.popupWindow.dismiss();
    }
}
