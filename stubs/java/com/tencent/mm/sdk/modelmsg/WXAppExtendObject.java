// Stand-in: WeChat SDK app-extend object (what WeChat hands back when it opens the app).
package com.tencent.mm.sdk.modelmsg;

import android.os.Bundle;

public class WXAppExtendObject implements WXMediaMessage.IMediaObject {
    public String extInfo;
    public String filePath;

    @Override
    public void serialize(Bundle bundle) {
        bundle.putString("extInfo", extInfo);
        bundle.putString("filePath", filePath);
    }

    @Override
    public boolean checkArgs() {
        return extInfo != null || filePath != null;
    }
}
