/*
 * Derives a per-device identifier string. getUniqueId hashes the telephony device id, the SIM
 * serial number and the Android secure id into a UUID, then md5 turns that UUID's text into a
 * 32-character lowercase hex digest. A value stored in shared preferences under "uniqueId" is
 * consulted only when the UUID text is empty, and a new one is created from the current time if
 * none is stored.
 */
package com.tencent.tgaapp.netWorkUitl;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.tencent.tgaapp.uitl.SPUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public class DeviceUtils
{
    /**
     * Needs a Context that can supply the telephony service. String.valueOf turns a null id into
     * the text "null", so a missing value still produces a hash.
     */
    public static String getUniqueId(final Context context) {
        final TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService("phone");
        final String string = String.valueOf(telephonyManager.getDeviceId());
        final String string2 = String.valueOf(telephonyManager.getSimSerialNumber());
        final String string3 = String.valueOf(Settings.Secure.getString(context.getContentResolver(), "android_id"));
        final long n = string3.hashCode();
        final long n2 = string.hashCode();
        final long n3 = string2.hashCode();
        // The secure-id hash fills the high 64 bits. The low 64 bits take the device-id hash
        // shifted into their upper 32 bits, combined with the SIM-serial hash by bitwise OR.
        final UUID fromString = new UUID(n, (n2 << 32) | n3);
        String s2;
        if (!TextUtils.isEmpty((CharSequence)fromString.toString())) {
            s2 = fromString.toString();
        }
        else {
            // fall back to a stored id, creating one if none exists yet
            s2 = SPUtils.getString2(context, "uniqueId");
            if (TextUtils.isEmpty((CharSequence)s2)) {
                s2 = System.currentTimeMillis() + "";
                SPUtils.putString(context, "uniqueId", s2);
            }
        }
        return md5(s2);
    }

    /**
     * Hashes the UTF-8 bytes of s with MD5 and returns the digest as hex, two characters per byte.
     * The input s must not be null.
     */
    public static String md5(final String s) {
        try {
            final MessageDigest instance = MessageDigest.getInstance("MD5");
            instance.update(s.getBytes("UTF-8"));
            final byte[] digest = instance.digest();
            final StringBuilder sb = new StringBuilder(digest.length * 2);
            for (int length = digest.length, i = 0; i < length; ++i) {
                final byte b = digest[i];
                // Integer.toHexString drops leading zeros, so values below 16 get a padding "0".
                // For example, byte 0x0A gives 10, so "0" then "a" yields "0a", while byte -1
                // masks to 255 and yields "ff".
                if ((b & 0xFF) < 16) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(b & 0xFF));
            }
            return sb.toString();
        }
        catch (NoSuchAlgorithmException ex) {
            // Both checked exceptions are rethrown unchecked, because every Java platform is
            // required to provide MD5 and UTF-8.
            throw new RuntimeException("Huh, MD5 should be supported?", ex);
        }
        catch (UnsupportedEncodingException ex2) {
            throw new RuntimeException("Huh, UTF-8 should be supported?", ex2);
        }
    }
}
