// Stand-in: WeChat SDK request from WeChat to show a message in the app (type 4).
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class ShowMessageFromWX {
    public static class Req extends BaseReq {
        public WXMediaMessage message;

        @Override
        public int getType() {
            return 4;
        }

        @Override
        public boolean checkArgs() {
            return message != null;
        }
    }
}
