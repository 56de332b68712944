/*
 * A RelativeLayout that holds a slot for the empty IOnKeyboardStateChangedListener type and two
 * keyboard flags, both starting false. Its three constructors map one to one onto
 * RelativeLayout's, so it can be created in code or inflated from XML, with or without a default
 * style.
 */
package com.tencent.tgaapp.live.uitl;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class KeyboardListenRelativeLayout extends RelativeLayout {
    private static final String logTag = KeyboardListenRelativeLayout.class.getSimpleName();

    public KeyboardListenRelativeLayout(Context context) {
        super(context);
    }

    public KeyboardListenRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardListenRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private boolean keyboardShown = false;
    private boolean keyboardChanged = false;

    public interface IOnKeyboardStateChangedListener {
    }
    private IOnKeyboardStateChangedListener keyboardListener;
    /**
     * Overwrites any earlier listener; passing null empties the slot.
     */
    public void setOnKeyboardStateChangedListener(IOnKeyboardStateChangedListener listener) {
        keyboardListener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

}
