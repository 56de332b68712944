package com.tencent.tgaapp.uitl;

import android.content.Context;
import android.content.pm.PackageManager;

import com.tencent.tgaapp.base.uitl.DataUitl;

/**
 * The app's version from its manifest.
 */
public class VersionUtil {

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String getVersionName(Context context) {
        return DataUitl.getAppVersionName(context);
    }
}
