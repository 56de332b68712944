/*
 * An EditText that always reports itself as a text editor and keeps the last InputConnection the
 * framework created for it. It can also insert a smiley from QQSmileyManager as an image span at
 * the cursor.
 */
package com.tencent.tgaapp.component.editinput;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import com.tencent.common.util.DeviceUtils;

public class Chatplug_EditText extends EditText {
	public interface InextBtnEnabled {
	}

	private Context context;
	private InputConnection inputConnection;

	public Chatplug_EditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		init();
	}

	public Chatplug_EditText(Context context) {
		super(context);
		this.context = context;
		init();
	}

	public Chatplug_EditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	public InputConnection getInputConnection() {
		return inputConnection;

	}

	private void init() {

	}

	@Override
	public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
		// Cached so getInputConnection returns the connection in use; it stays null until the
		// input method first connects.
		inputConnection = super.onCreateInputConnection(outAttrs);
		return inputConnection;
	}

	@Override
	public boolean onCheckIsTextEditor() {
		// 返回true，使得onCreateInputConnection()方法被调用

		return true;
	}

	public void insertSmiley(int position, int sizePx) {
		
		String replaceStr = QQSmileyManager.getSmileyTexts(getContext())
				.get(position);
		SpannableString ss = new SpannableString(replaceStr);
		Drawable d = QQSmileyManager.getSmileyDrawable(getContext(), position);
		int deTaY=DeviceUtils.dip2px(context, 10.0F);
		// Shifts the drawable down by 10 dp: with deTaY of 30 px and sizePx of 60, the bounds are
		// (0, 30, 60, 90).
		d.setBounds(0, deTaY, sizePx, sizePx+deTaY);
		ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
		// The span covers the whole smiley text, so that string stays in the Editable while the
		// image is drawn in its place.
		ss.setSpan(span, 0, replaceStr.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		getText().insert(getSelectionStart(), ss);
	}
}
