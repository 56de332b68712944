// Stand-in: the video SDK's holder of the host application (the SDK's own init would set it;
// here it is the app's Application).
package com.tencent.qqlive.mediaplayer.config;

import android.content.Context;

import com.tencent.common.base.BaseApp;

public class AppHolder {

    public static Context getContext() {
        return BaseApp.getInstance();
    }

    public static String getPackageName() {
        return getContext().getPackageName();
    }
}
