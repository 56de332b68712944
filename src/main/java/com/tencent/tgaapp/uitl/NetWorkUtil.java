package com.tencent.tgaapp.uitl;

import android.content.Context;

import com.tencent.tgaapp.netWorkUitl.NetStateReceiver;

/**
 * The kind of network the device is on, numbered as NetStateReceiver does (3: none).
 */
public class NetWorkUtil {

    public static int getNetworkType(Context context) {
        return new NetStateReceiver().getNetworkType(context);
    }
}
