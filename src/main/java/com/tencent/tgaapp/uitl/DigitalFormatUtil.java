/*
 * Turns an int count into a short display string, rounding half-up to one decimal above 9999.
 */
package com.tencent.tgaapp.uitl;

import java.math.BigDecimal;

/**
 * 格式化数字
 * 
 */
public class DigitalFormatUtil {

	/**
	 * 浏览数，点赞数格式化处理 
	 * 小于10000返回实际数量 大于等于一亿进行四舍五入显示xx.x亿 其余情况显示为xx.x万
	 */

	public static String formatCount(int srcCount) {
		String value = "";
		if (srcCount < 10000) {
			value += srcCount;
		} else if (srcCount < 100000000) {
			// Double.toString gives BigDecimal exact decimal text: 12345 becomes 1.2345, rounded
			// to 1.2 plus the suffix.
			value = new BigDecimal(Double.toString(srcCount / 10000.0)).setScale(
					1, BigDecimal.ROUND_HALF_UP).toPlainString()
					+ "\u4e07";
		} else {
			value = new BigDecimal(Double.toString(srcCount / 100000000.0))
					.setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString()
					+ "\u4ebf";
		}
		return value;
	}

	/** Energy is shown like a count. */
	public static String formatEnergy(Long energy) {
		// Clamped to Integer.MAX_VALUE so the int cast cannot wrap; a null energy throws on
		// unboxing.
		return formatCount((int) Math.min(energy, Integer.MAX_VALUE));
	}
}
