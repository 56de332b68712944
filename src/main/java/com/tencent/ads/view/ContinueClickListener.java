/*
 * Click handler with two modes: in continue mode it resumes playback from the view's current
 * position, but only while canContinue is set; otherwise the click counts as an ad click.
 */
package com.tencent.ads.view;

import android.view.View;

class ContinueClickListener implements View.OnClickListener {

    final AdView adView;

    ContinueClickListener(AdView view) {
        this.adView = view;
    }

    @Override
    public void onClick(View view) {
        if (adView.continueMode) {
            if (adView.canContinue) {
                adView.player.container.resumed = true;
                adView.player.container.position = adView.currentPosition;
                adView.continuePlay();
            }
        } else {
            adView.handleAdClick();
        }
    }
}
