package com.tencent.ads.view;

import android.view.View;

class RefreshClickListener2 implements View.OnClickListener {

    final AdView adView;

    RefreshClickListener2(AdView view) {
        this.adView = view;
    }

    @Override
    public void onClick(View view) {
        // No state is checked here. Each click calls refresh directly.
        adView.refresh();
    }
}
