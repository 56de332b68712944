/*
 * TextView that always reports itself focused, which keeps its marquee text scrolling without real
 * focus.
 */
package com.tencent.ads.view;

import android.content.Context;
import android.widget.TextView;

class WarnerTipTextView extends TextView {

    final SkipOverlayView overlay;

    WarnerTipTextView(SkipOverlayView overlay, Context context) {
        super(context);
        this.overlay = overlay;
    }

    @Override
    public boolean isFocused() {
        // 强制认为textview一直获取焦点
        return true;
    }
}
