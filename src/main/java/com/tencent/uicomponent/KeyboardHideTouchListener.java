/*
 * Touch-down callback bound to one KeyboardObserverRelativeLayout that hides the soft keyboard
 * through KeyboardUtil, using that layout's context and window token.
 */
package com.tencent.uicomponent;

import android.view.View;

class KeyboardHideTouchListener implements KeyboardObserverRelativeLayout.OnTouchDownListener {

    final KeyboardObserverRelativeLayout layout;

    KeyboardHideTouchListener(KeyboardObserverRelativeLayout keyboardObserverRelativeLayout){
        this.layout = keyboardObserverRelativeLayout;
    }

    @Override
    public void onTouchDown(View targetView) {
        KeyboardUtil.hideSoftInput(layout.getContext(), layout.getWindowToken());
    }
}
