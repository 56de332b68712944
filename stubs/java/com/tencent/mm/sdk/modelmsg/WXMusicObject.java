// Stand-in: WeChat SDK music object.
package com.tencent.mm.sdk.modelmsg;

import android.os.Bundle;

public class WXMusicObject implements WXMediaMessage.IMediaObject {
    public String musicUrl;
    public String musicDataUrl;
    public String musicLowBandUrl;
    public String musicLowBandDataUrl;

    @Override
    public void serialize(Bundle bundle) {
        bundle.putString("musicUrl", musicUrl);
        bundle.putString("musicDataUrl", musicDataUrl);
        bundle.putString("musicLowBandUrl", musicLowBandUrl);
        bundle.putString("musicLowBandDataUrl", musicLowBandDataUrl);
    }

    @Override
    public boolean checkArgs() {
        // The SDK also rejects empty URLs and URLs over 10240 characters, while this checks only
        // for null.
        return musicUrl != null || musicLowBandUrl != null;
    }
}
