/*
 * Reports whether text contains a face tag: square brackets around zero or more characters from
 * the 一 to 龥 range. Null text yields false.
 */
package com.tencent.tgaapp.component.editinput;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FaceUtil {
	private static Pattern pattern = Pattern.compile("\\[{1}([一-龥]*)\\]{1}");

	public static boolean containsFace(CharSequence content) {
		if (content != null) {

			Matcher matcher = pattern.matcher(content);
			return matcher.find();
		}

		return false;
	}
}
