package com.tencent.imsdk;

import android.content.Context;

/**
 * Stand-in: the IM SDK's connection core, as far as openqq.SdkBase uses it. There is no IM service
 * to connect to, so the settings it is given go nowhere.
 */
public class IMMsfCoreProxy {
    private static final IMMsfCoreProxy instance = new IMMsfCoreProxy();

    public static IMMsfCoreProxy getInstance() {
        return instance;
    }

    public void init(Context context) {
    }

    public void setEnv(int env) {
    }

    public void setSdkType(String sdkType) {
    }
}
