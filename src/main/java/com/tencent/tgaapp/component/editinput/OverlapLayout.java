package com.tencent.tgaapp.component.editinput;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The comment panel's base: a layout whose children lie over one another.
 */
public class OverlapLayout extends FrameLayout {

	public OverlapLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
