/*
 * An InputFilter limiting display length to maxLength, where a bracket tag of one to three
 * characters and each character in the emoji pattern's ranges count as one. Inserted text is
 * truncated without splitting a surrogate pair.
 */
package com.tencent.tgaapp.component.editinput;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LengthFilter implements InputFilter {

	private final int maxLength;

	public LengthFilter(int maxLength) {
		this.maxLength = maxLength;
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		if (source == null) {
			return null;
		}

		// For example, dest "hi[ab]" becomes "hi-", so its display length is 3, minus the span
		// being replaced.
		final int dlen = displayLength(dest) - (dend - dstart);

		int keepLength = (maxLength - dlen);

		if (keepLength <= 0) {
			return "";
		}
		if (keepLength < end - start) {
			// Overflowing text is still accepted whole when it contains a face tag or is a
			// two-char emoji match, so neither is cut in half.
			if (hasFace(source) || isEmojiPair(source)) {
				return null;
			}
		} else {
			return null;
		}
		int kLen = start + keepLength;


		// If the cut would end on a high surrogate, one more char is dropped; if that leaves
		// nothing, the insertion is rejected.
		if (Character.isHighSurrogate(source.charAt(kLen - 1))) {
			if (--kLen == start) {
				return "";
			}
		}

		return source.subSequence(start, kLen);
	}

	// 表情检查
	private static boolean hasFace(CharSequence s) {

		return FaceUtil.containsFace(s);
	}

	private static boolean isEmojiPair(CharSequence src) {
		if (src == null || src.length() != 2) {
			return false;
		}

		Pattern p;
		Matcher m;
		p = emojiPattern();
		m = p.matcher(src);
		return m.find();
	}

	private static int displayLength(CharSequence src) {
		if (src == null) {
			return 0;
		}

		Pattern p;
		Matcher m;
		p = Pattern.compile("\\[(.|..|...)\\]");
		m = p.matcher(src);

		String result = m.replaceAll("-");

		p = emojiPattern();
		m = p.matcher(result);

		result = m.replaceAll("-");
		return result.length();
	}

	private static Pattern emojiPattern() {
		final Pattern p = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]",
				Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
		return p;
	}

}
