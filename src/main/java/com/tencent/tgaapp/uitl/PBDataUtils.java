/*
 * Null-safe conversions between Strings and okio ByteStrings as UTF-8; null maps to an empty value
 * either way.
 */
package com.tencent.tgaapp.uitl;

import okio.ByteString;

/**
 * Powered by okio
 * 
 */
public class PBDataUtils {

	public static ByteString toByteString(String str) {
		str = (str == null ? "" : str);
		return ByteString.encodeUtf8(str);
	}

	public static String toUtf8String(ByteString s) {
		return s == null ? "" : s.utf8();
	}
}
