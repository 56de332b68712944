/*
 * Parses a decimal int, returning the given default for null, empty or malformed input.
 */
package com.tencent.httpproxy;

import android.text.TextUtils;

public class ParseUtil {
	public static int parseIntOrDefault(String str, int defaultValue){
		try{
			if(!TextUtils.isEmpty(str)){
				defaultValue = Integer.parseInt(str);
			}
		}catch(NumberFormatException e){
			e.printStackTrace();
		}
		return defaultValue;
	}
}
