/*
 * Click handler that reports a return-button click to the AdView's ad listener when one is set.
 */
package com.tencent.ads.view;

import android.view.View;

class ReturnClickListener implements View.OnClickListener {

    final AdView adView;

    ReturnClickListener(AdView view) {
        this.adView = view;
    }

    @Override
    public void onClick(View v) {
        // 点击返回
        if (adView.adListener != null) {
            adView.adListener.onReturnClicked();
        }
    }
}
