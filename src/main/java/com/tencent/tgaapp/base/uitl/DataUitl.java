/*
 * Gathers device and build details: IMEI and IMSI from the telephony service, a channel tag from a
 * bundled asset, the app's version name, the device model and random UUIDs. Each static method
 * stands alone, except that getChannel passes its asset stream through readStream and closes it
 * itself. Most methods catch failures and return a fallback ("" or "00000"), while getImsi has no
 * try block, so its exceptions reach the caller.
 */
package com.tencent.tgaapp.base.uitl;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

public class DataUitl {


    /**
     * Returns the device id only when READ_PHONE_STATE is granted, else ""; the telephony service
     * itself may hand back null.
     */
    public static String getImei(Context context)
    {
        String imei = "";
        try
        {
            // Checking first avoids the SecurityException the telephony call raises without the
            // permission; ContextCompat gives the same check on every API level.
            int permissionCheck = ContextCompat.checkSelfPermission(context,Manifest.permission.READ_PHONE_STATE);
            if (permissionCheck== PackageManager.PERMISSION_GRANTED){
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                imei = tm.getDeviceId();
                Log.d("DataUitl","getImei imei = "+imei);
            }else  {
                imei = "";
            }

        }
        catch (Exception ex)
        {
            // keep whatever value was obtained so far
        }
        return imei;
    }

    private static String channelFileName = "channel.ini";
    /**
     * Returns the text after the first "=" in assets/channel.ini, e.g. "channel=abc" gives "abc".
     * Nothing is trimmed, so a trailing newline stays in the result. With no "=", indexOf gives -1
     * and substring(0) returns the whole text. Any failure to open or read the asset yields
     * "00000".
     */
    public static String getChannel(Context context) {
        String channel = "";
        try {
            InputStream is = context.getAssets().open(channelFileName);
            String result;
            try {
                result = readStream(is);
            } finally {
                is.close();
            }

            int s = result.indexOf("=");
            Log.d("DataUitl","getChannel channel = "+s+"  "+result);
            channel = result.substring(s+1,result.length());
            Log.d("DataUitl","getChannel channel = "+channel);

        } catch (Exception e) {
            e.printStackTrace();
            channel = "00000";
        }
        return channel;
    }

    /**
     * Reads to the end in 1024-byte chunks and decodes all bytes once as UTF-8, so a multi-byte
     * character split across chunks still decodes. An empty stream gives "".
     */
    public static String readStream(InputStream is) throws IOException {
        ByteArrayOutputStream bo = null;
        bo = new ByteArrayOutputStream();
        byte[] buff = new byte[1024];
        int rc = 0;
        // read may fill fewer than 1024 bytes, so only rc bytes are copied each round.
        while ((rc = is.read(buff, 0, 1024)) != -1) {
            bo.write(buff, 0, rc);
        }
        return new String(bo.toByteArray(), "utf-8");
    }


    public static String generateUuid() {
        return UUID.randomUUID().toString();
    }

    /**
     * Returns the subscriber id as the telephony service gives it, null included.
     */
    public static String getImsi(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String imsi = tm.getSubscriberId();
        Log.d("DataUitl","getImsi imsi = "+imsi);
        return imsi;
    }

    /**
     * Yields "" when versionName is null or empty, or when the lookup throws; the exception is
     * logged under "VersionInfo".
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        Log.d("DataUitl","getAppVersionName versionName = "+versionName);
        return versionName;
    }


    public static String getMachineType() {
        Log.d("DataUitl","getMatchineType MODEL = "+Build.MODEL);
        return Build.MODEL;
    }
}
