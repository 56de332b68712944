/*
 * Click handler that replays the ad on the owning AdView.
 */
package com.tencent.ads.view;

import android.view.View;

class ReplayClickListener implements View.OnClickListener {

    final AdView adView;

    ReplayClickListener(AdView view) {
        this.adView = view;
    }

    @Override
    public void onClick(View view) {
        adView.replay();
    }
}
