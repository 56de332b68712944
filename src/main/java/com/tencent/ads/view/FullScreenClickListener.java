/*
 * Forwards a full-screen click to the ad listener only while the screen is in portrait; in
 * landscape, or with no listener set, the click does nothing.
 */
package com.tencent.ads.view;

import android.content.res.Configuration;
import android.view.View;

class FullScreenClickListener implements View.OnClickListener {

    final AdView adView;

    FullScreenClickListener(AdView view) {
        this.adView = view;
    }

    @Override
    public void onClick(View view) {
        int orientation = adView.getScreenOrientation();
        if (adView.adListener != null && orientation == Configuration.ORIENTATION_PORTRAIT) {
            adView.adListener.onFullScreenClicked();
        }
    }
}
