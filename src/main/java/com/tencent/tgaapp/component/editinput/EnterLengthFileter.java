/*
 * An InputFilter that caps text at maxLength weighted units and trims the inserted text when it
 * does not fit. Characters in the CJK, punctuation and full-width blocks checked by isCjk count
 * two, and all others count one.
 */
package com.tencent.tgaapp.component.editinput;

import android.text.InputFilter;
import android.text.Spanned;

public  class EnterLengthFileter implements InputFilter {
	private int maxLength;

	public EnterLengthFileter(int maxLength) {
		this.maxLength = maxLength;
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end,
 Spanned dest, int dstart, int dend) {
		int sourceCjk = countCjk(source.toString());
		// A CJK character is counted once by countCjk and once in the length, which gives it
		// weight two; the count covers all of dest, including a span being replaced.
		final int dlen = countCjk(dest.toString()) + (dest.length() - (dend - dstart));
		int keep = maxLength - dlen;

		if (keep <= 0) {
			return "";
		} else if (keep - sourceCjk >= end - start) {
			return null;
		} else {
			char[] chars = source.toString().toCharArray();
		
			int keepIndex = 0;
			for (int index = start; index < end; index++) {
				if (isCjk(chars[index])) {
					keep -= 2;
				} else {
					keep--;
				}
				if (keep >= 0) {
					keepIndex++;
				}
				if (keep <= 0) {
					break;
				}
			}
			return source.subSequence(start, start + keepIndex);

		}
	}

	// CJK检查
	private final boolean isCjk(char c) {
		Character.UnicodeBlock cjk = Character.UnicodeBlock.of(c);
		if (cjk == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
				|| cjk == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
				|| cjk == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
				|| cjk == Character.UnicodeBlock.GENERAL_PUNCTUATION
				|| cjk == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
				|| cjk == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS) {
			return true;
		}
		return false;
	}

	// 累计CJK个数
	int countCjk(String str) {
		int ret = 0;
		char[] chars = str.toCharArray();
		for (int index = 0; index < chars.length; index++) {
			if (!isCjk(chars[index])) {
				continue;
			} else {
				ret++;
			}
		}
		return ret;
	}
}
