/*
 * Infers soft-keyboard show and hide events from this layout's height changes and reports them to
 * an optional KeyboardActionListener. A height change above 180 pixels is read as the keyboard
 * showing when the layout shrank and hiding when it grew, and keyboardShown is updated to match.
 * When touch-hiding is enabled, each touch down runs the touch-down listener and is intercepted
 * while the keyboard is shown.
 */
package com.tencent.uicomponent;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.tencent.common.log.TLog;

public class KeyboardObserverRelativeLayout extends RelativeLayout {

    private KeyboardActionListener keyboardActionListener;

    /**
     * Set by onKeyboardShow and cleared by onKeyboardHide; it decides whether a touch down is
     * intercepted.
     */
    private boolean keyboardShown;

    private boolean hideKeyboardOnTouch;

    public interface KeyboardActionListener {
        void onKeyboardShow(int keyboardHeight);

        void onKeyboardHide();
    }

    private OnTouchDownListener onTouchDownListener;

    public interface OnTouchDownListener {
        void onTouchDown(View targetView);
    }

    public KeyboardObserverRelativeLayout(Context context) {
        super(context);
        readAttributes(null);
    }

    public KeyboardObserverRelativeLayout(Context context, AttributeSet as) {
        super(context, as);
        readAttributes(as);
    }

    public KeyboardObserverRelativeLayout(Context context, AttributeSet as, int defStyle) {
        super(context, as, defStyle);
        readAttributes(as);
    }

    /**
     * Reads enable_touch_hide_keyboard with a default of false, so with null attributes, as from
     * the one-argument constructor, the feature starts off.
     */
    public void readAttributes(AttributeSet as){
        TypedArray ta = getContext().obtainStyledAttributes(as,R.styleable.KeyboardObserverRelativeLayout);
        boolean enable = ta.getBoolean(R.styleable.KeyboardObserverRelativeLayout_enable_touch_hide_keyboard,false);
        ta.recycle();
        setHideKeyboardOnTouch(enable);
    }

    /**
     * Installs a fresh KeyboardHideTouchListener whatever the flag is, replacing any listener set
     * earlier; the flag alone decides whether it gets called.
     */
    public void setHideKeyboardOnTouch(boolean featureOpen){
        hideKeyboardOnTouch = featureOpen;
        setOnTouchDownListener(new KeyboardHideTouchListener(this));
    }

    public void setKeyboardActionListener(KeyboardActionListener keyboardActionListener) {
        this.keyboardActionListener = keyboardActionListener;
    }

    public void setOnTouchDownListener(OnTouchDownListener onTouchDownListener) {
        this.onTouchDownListener = onTouchDownListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        int keyboardHeight = -1;
        // stays -1 on first layout (oldh is 0) or when the height is unchanged
        if (oldh != 0 && h != oldh) {
            keyboardHeight = Math.abs(h - oldh);
        }

        TLog.logDebug("KeyboardObserverRelativeLayout","keyboardHeight "+keyboardHeight);
        //is it big enough to count as a keyboard?
        if (keyboardHeight > 180) {
            if (h <= oldh) {
                TLog.logDebug("KeyboardObserverRelativeLayout","onKeyboardShow ");
                onKeyboardShow(keyboardHeight);
            } else {
                TLog.logDebug("KeyboardObserverRelativeLayout","onKeyboardHide");
                onKeyboardHide();
            }
        }
    }

    private void onKeyboardHide() {
        keyboardShown = false;
        if (keyboardActionListener != null) {
            keyboardActionListener.onKeyboardHide();
        }
    }

    private void onKeyboardShow(int keyboardHeight) {
        keyboardShown = true;
        if (keyboardActionListener != null) {
            keyboardActionListener.onKeyboardShow(keyboardHeight);
        }
    }



    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(hideKeyboardOnTouch && ev.getAction() == MotionEvent.ACTION_DOWN){
            if(onTouchDownListener != null){
                onTouchDownListener.onTouchDown(this);
            }
            // Intercepting hands the rest of the gesture to this layout, so a tap while the
            // keyboard is open only hides it, and with the keyboard closed the tap still reaches
            // children.
            return keyboardShown;
        }else{
            return super.onInterceptTouchEvent(ev);
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Claims every touch that reaches the layout itself, including intercepted ones, so they
        // stop here instead of passing to views behind it.
        return true;
    }
}
