package com.tencent.imsdk;

import android.content.Context;

/**
 * Stand-in: the IM SDK's connection core, as far as openqq.SdkBase uses it. It keeps the settings
 * it is given; there is no IM service to connect to.
 */
public class IMMsfCoreProxy {
    private static final IMMsfCoreProxy instance = new IMMsfCoreProxy();
    private Context context;
    private int env;
    private String sdkType;

    public static IMMsfCoreProxy getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setEnv(int env) {
        this.env = env;
    }

    public void setSdkType(String sdkType) {
        this.sdkType = sdkType;
    }
}
