// Stand-in: WeChat SDK request base (com.tencent.mm.sdk names are not served); only the members the app uses.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    public String transaction;

    public abstract int getType();

    public abstract boolean checkArgs();
}
