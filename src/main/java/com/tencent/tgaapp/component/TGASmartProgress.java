/*
 * SmartProgress that sets tga_toast_loading as its progress drawable at construction and keeps the
 * context in context2.
 */
package com.tencent.tgaapp.component;

import android.content.Context;

import com.tencent.common.ui.SmartProgress;
import com.tencent.tgaapp.R;

public class TGASmartProgress extends SmartProgress {
    private Context context2;

    public TGASmartProgress(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.context2 = context;
        setProgress(R.drawable.tga_toast_loading);
    }
}
