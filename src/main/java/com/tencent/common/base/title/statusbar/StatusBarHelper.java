/*
 * Reports whether the running Android API level is KitKat (19) or newer.
 */
package com.tencent.common.base.title.statusbar;

import android.os.Build;

public class StatusBarHelper {
    public static boolean isStatusBarSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }
}
