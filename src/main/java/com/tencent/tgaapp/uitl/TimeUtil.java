/*
 * Formats seconds for display: formatTimeAgo gives a relative age or a date, formatDuration a
 * zero-padded minutes:seconds.
 */
package com.tencent.tgaapp.uitl;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {

	/**
	 * 把时间戳转换成离现在时间
	 * 
	 * @param arg
	 *            时间戳 单位：秒
	 * @return
	 */
	public static String formatTimeAgo(long arg) {
		// Both sides are in seconds; a future timestamp gives a negative age and the error text.
		long nowTime = System.currentTimeMillis() / 1000;
		long ago = nowTime - arg;
		String place = "";
		if (ago < 0) {
			place = "\u65f6\u95f4\u5f02\u5e38";
		} else if (ago < 60) {/** 一分钟以内，显示 x秒前 */
			place = ago + "\u79d2\u524d";
		} else if (ago < 60 * 60) {/** 1小时以内，显示 x分钟前 */
			place = (ago / 60) + "\u5206\u949f\u524d";
		} else if (ago < 60 * 60 * 24) {/** 1天以内，显示 x小时前 */
			place = (ago / (60 * 60)) + "\u5c0f\u65f6\u524d";
		} else if (ago < 60 * 60 * 24 * 365) {/** 1年以内，显示月日 */
			// Ages from one day up to 365 days show month-day; the timestamp is scaled to
			// milliseconds for Date.
			place = new SimpleDateFormat("MM-dd").format(new Date(Long.valueOf(
					arg).longValue() * 1000));
		} else {/** 大于一年以上，显示年月日 */
			place = new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long
					.valueOf(arg).longValue() * 1000));
		}
		return place;
	}

	/**
	 * 把秒数转换成min:sec
	 * 
	 * @param longTime
	 *            秒数
	 * @return
	 */
	public static String formatDuration(long longTime) {
		String showTime = "";
		if (longTime < 60) {
			// Under a minute 7 gives "00:07" and 42 gives "00:42"; -5 gives "00:-5".
			showTime = (longTime >= 0 && longTime < 10 ? "00:0" : "00:") + longTime;
		} else {
			if (longTime % 60 < 10) {
				// Minutes are not capped at 59: 3725 gives 62 minutes and 5 seconds, so "62:05".
				if ((longTime / 60) < 10) {
					showTime = "0" + (longTime / 60) + ":" + "0" + (longTime%60);
				} else {
					showTime = (longTime / 60) + ":" + "0" + (longTime%60);
				}
			} else {
				if ((longTime / 60) < 10) {
					showTime = "0" + (longTime / 60) + ":" + (longTime%60);
				} else {
					showTime = (longTime / 60) + ":" + (longTime%60);
				}
			}
		}
		return showTime;
	}
}
