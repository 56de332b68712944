/*
 * Converts between byte arrays and hex text, writing uppercase digits and reading either case.
 */
package com.tencent.tgaapp.uitl;

/**
 * 16进制转换工具
 * 
 */

public abstract class Hex {

	private static final char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5',
			'6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F', 'a', 'b', 'c',
			'd', 'e', 'f' };

	public static String byteToHex(byte b) {
		int val = b;
		if (val < 0) {
			// Maps signed bytes to 0..255, so -1 becomes 255: high 15, low 15, output "FF".
			val += 256;
		}
		int high = val / 16;
		int low = val % 16;

		String ret = "" + HEX_DIGITS[high] + "" + HEX_DIGITS[low];
		return ret;
	}

	public static String bytesToHex(byte[] data) {
		String ret = null;
		// Null or empty input returns null, not an empty string.
		if (null != data && data.length != 0) {
			StringBuffer buf = new StringBuffer();
			for (int i = 0; i < data.length; i++) {
				buf.append(byteToHex(data[i]));
			}
			ret = buf.toString();
		}

		return ret;
	}

	public static int hexCharToValue(char c) {
		// Ranges are tested from the highest character codes down, so 'c' gives 12 and 'C' also
		// gives 12.
		if (c >= HEX_DIGITS[16]) {
			return c - HEX_DIGITS[16] + 10;
		} else if (c >= HEX_DIGITS[10]) {
			return c - HEX_DIGITS[10] + 10;
		}
		return c - HEX_DIGITS[0];
	}

	public static byte[] hexToBytes(String str) {
		byte[] ret = null;
		if (null != str && 0 != str.length()) {
			int strLen = str.length();
			// With odd length the last char becomes a high nibble, so "ABC" gives 0xAB then 0xC0.
			int len = (strLen + 1) / 2;
			ret = new byte[len];

			for (int i = 0; i < len; i++) {
				int value = 16 * hexCharToValue(str.charAt(i * 2));
				if (i * 2 + 1 < strLen) {
					value += hexCharToValue(str.charAt(i * 2 + 1));
				}
				int tmp = (value & 0xFF);
				ret[i] = (byte) tmp;
			}
		}

		return ret;
	}
}
