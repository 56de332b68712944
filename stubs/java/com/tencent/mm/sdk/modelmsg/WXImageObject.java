// Stand-in: WeChat SDK image object (bytes, local path or URL).
package com.tencent.mm.sdk.modelmsg;

import android.graphics.Bitmap;
import android.os.Bundle;

import java.io.ByteArrayOutputStream;

public class WXImageObject implements WXMediaMessage.IMediaObject {
    public byte[] imageData;
    public String imagePath;
    public String imageUrl;

    public WXImageObject() {
    }

    public WXImageObject(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        imageData = out.toByteArray();
    }

    public void setImagePath(String path) {
        imagePath = path;
    }

    @Override
    public void serialize(Bundle bundle) {
        bundle.putByteArray("imageData", imageData);
        bundle.putString("imagePath", imagePath);
        bundle.putString("imageUrl", imageUrl);
    }

    @Override
    public boolean checkArgs() {
        // Only null is checked here, while the SDK also rejects image data or a path over its
        // length limits.
        return imageData != null || imagePath != null || imageUrl != null;
    }
}
