package com.tencent.uicomponent.RoundedImage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image view the image loader draws into; callers use only the ImageView API.
 */
public class AsyncRoundedImageView extends ImageView {

    public AsyncRoundedImageView(Context context) {
        super(context);
    }

    public AsyncRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
