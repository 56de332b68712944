/*
 * Stores and reads string, int and boolean values in the one private SharedPreferences file named
 * by prefsName, using the public key constants below. Each put opens an editor and commits; each
 * get returns a fixed default when the key is absent: empty string, 0 or false.
 */
package com.tencent.tgaapp.uitl;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地数据存储
 * 
 */
public class SPUtils {

	// sharePrefs名称
	public static String prefsName = "tgaapp";

	/**
	 * prefsName and these keys are non-final statics, so reassigning one redirects every later
	 * read and write by all callers.
	 */
	public static String sigKey = "sigKey";
	public static String stKey = "stKey";
	public static String uuid = "uuid";
	public static String openid = "openid";
	public static String authKey = "auth_key";
	public static String accessToken = "access_token";
	public static String uin = "uin";
	public static String nick = "nick";
	public static String faceUrl = "face_url";
	public static String gender = "gender";
	public static String age = "age";
	public static String KEY_CARD_TIP = "card_tip";

	/**
	 * 将string类型的数据以及id写入sharepreference
	 * 
	 * @param context
	 * @param key
	 * @param value
	 */
	public static void putString(Context context, String key, String value) {
		SharedPreferences share = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor db = share.edit();
		db.putString(key, value);
		// commit blocks the calling thread until the write finishes; its boolean result is
		// ignored.
		db.commit();
	}

	/**
	 * 从Sp中取出string类型的数据
	 * 
	 * @param context
	 * @param key
	 * @return
	 */
	public static String getString2(Context context, String key) {
		SharedPreferences share = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);
		// A missing key returns "", so an absent entry and a stored empty string look the same.
		return share.getString(key, "");
	}

	/**
	 * 将int类型的数据以及id写入sharepreference
	 * 
	 * @param context
	 * @param key
	 * @param value
	 */
	public static void putInt(Context context, String key, int value) {
		SharedPreferences share = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor db = share.edit();
		db.putInt(key, value);
		db.commit();

	}

	/**
	 * 从Sp中取出int类型的数据
	 * 
	 * @param context
	 * @param key
	 * @return
	 */
	public static int getInt2(Context context, String key) {
		SharedPreferences share = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);
		// Absent keys read as 0, indistinguishable from a stored 0.
		return share.getInt(key, 0);
	}

	/**
	 * 将boolean类型的数据以及id写入sharepreference
	 * 
	 * @param context
	 * @param key
	 * @param value
	 */
	public static void putBoolean(Context context, String key, boolean value) {
		SharedPreferences share = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor db = share.edit();
		db.putBoolean(key, value);
		db.commit();

	}

	/**
	 * 从Sp中取出boolean类型的数据
	 * 
	 * @param context
	 * @param key
	 * @return
	 */
	public static boolean getBoolean2(Context context, String key) {
		SharedPreferences share = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);
		// Absent keys read as false.
		return share.getBoolean(key, false);
	}

}
