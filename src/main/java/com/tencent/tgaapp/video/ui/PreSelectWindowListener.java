/*
 * Lets the selection adapter close the SelectPrewWindow's popup when a row asks for dismissal.
 */
package com.tencent.tgaapp.video.ui;

class PreSelectWindowListener implements com.tencent.tgaapp.video.ui.VideoPreSelectAdapter.OnWindowListener {

    final SelectPrewWindow prewWindow;

    PreSelectWindowListener(SelectPrewWindow selectPrewWindow) {
        prewWindow = selectPrewWindow;
    }

    @Override
    public void onDismissRequested() {
        prewWindow.popupWindow.dismiss();
    }
}
