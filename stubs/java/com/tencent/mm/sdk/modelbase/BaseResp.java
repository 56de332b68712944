// Stand-in: WeChat SDK response base; errCode 0 = success, -2 = cancelled by the user.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    public int errCode;
}
