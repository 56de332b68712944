// Stand-in: WeChat SDK message; toBundle is the form the request travels to WeChat in.
package com.tencent.mm.sdk.modelmsg;

import android.os.Bundle;

public class WXMediaMessage {
    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public interface IMediaObject {
        void serialize(Bundle bundle);

        boolean checkArgs();
    }

    public WXMediaMessage() {
    }

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }

    public boolean checkArgs() {
        return mediaObject != null && mediaObject.checkArgs()
                && (thumbData == null || thumbData.length <= 32768)
                && (title == null || title.length() <= 512)
                && (description == null || description.length() <= 1024);
    }

    /**
     * Keys here are bare field names; the WeChat SDK's own bundle form uses prefixed keys.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("description", description);
        bundle.putByteArray("thumbData", thumbData);
        mediaObject.serialize(bundle);
        return bundle;
    }
}
