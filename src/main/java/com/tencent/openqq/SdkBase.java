/*
 * Exposes one shared instance, reached through get(), whose init, setEnv and setSdkType pass their
 * arguments unchanged to the IMMsfCoreProxy singleton captured when the class loads.
 */
package com.tencent.openqq;

import android.content.Context;

import com.tencent.imsdk.IMMsfCoreProxy;

class SdkBase {
    private static final String tag = "openqq.IMSdkBase";
    static SdkBase sdkbase = new SdkBase();
    protected static IMMsfCoreProxy msfCoreProxy = IMMsfCoreProxy.getInstance();

    protected SdkBase() {
    }

    static SdkBase get() {
        return sdkbase;
    }

    public void init(Context context) {
        msfCoreProxy.init(context);
    }

    public void setEnv(int env) {
        msfCoreProxy.setEnv(env);
    }

    public void setSdkType(String sdkType) {
        msfCoreProxy.setSdkType(sdkType);
    }
}
