/*
 * Click handler that refreshes the owning AdView on every click.
 */
package com.tencent.ads.view;

import android.view.View;

class AdViewRefreshClickListener implements View.OnClickListener {

    final AdView adView;

    AdViewRefreshClickListener(AdView view) {
        this.adView = view;
    }

    @Override
    public void onClick(View view) {
        adView.refresh();
    }
}
