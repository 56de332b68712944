/*
 * Showing goes through the input method service directly; hiding goes through KeyboardUtil with
 * the view's window token.
 */
package com.tencent.tgaapp.component.editinput;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.tencent.uicomponent.KeyboardUtil;

/**
 * Shows and hides the soft keyboard for an input view.
 */
public class Tools {

	public static void showKeyboard(Context context, View view) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(view, 0);
	}

	public static void hideKeyboard(Context context, View view) {
		// getWindowToken is null while the view is not attached to a window.
		KeyboardUtil.hideSoftInput(context, view.getWindowToken());
	}
}
