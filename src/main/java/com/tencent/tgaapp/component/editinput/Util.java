package com.tencent.tgaapp.component.editinput;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import java.util.List;

/**
 * Text with smiley codes in it, shown with the smileys' pictures.
 */
public class Util {

	/** The text with each smiley code ("[微笑]") drawn as its picture; the codes stay the text. */
	public static CharSequence parseSmiley(Context context, String text) {
		SpannableString spannable = new SpannableString(text);
		List<String> smileys = QQSmileyManager.getSmileyTexts(context);
		for (int i = 0; i < smileys.size(); i++) {
			String code = smileys.get(i);
			for (int at = text.indexOf(code); at >= 0; at = text.indexOf(code, at + code.length())) {
				Drawable d = QQSmileyManager.getSmileyDrawable(context, i);
				d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
				spannable.setSpan(new ImageSpan(d, ImageSpan.ALIGN_BOTTOM), at, at + code.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		return spannable;
	}

	/** "sender：content", the sender in the colour given, the content with its smileys. */
	public static SpannableStringBuilder buildChatSpannable(Context context, String sender, String content, int color) {
		SpannableStringBuilder ssb = new SpannableStringBuilder();
		ssb.append(sender == null ? "" : sender).append("：");
		ssb.setSpan(new ForegroundColorSpan(color), 0, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		ssb.append(parseSmiley(context, content == null ? "" : content));
		return ssb;
	}
}
