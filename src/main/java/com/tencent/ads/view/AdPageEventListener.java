/*
 * Relays landing-page events to the AdView's adListener when one is set; the presented and closed
 * events are forwarded, and the dismissed event is ignored.
 */
package com.tencent.ads.view;

class AdPageEventListener implements AdPageListener {

    final AdView adView;

    AdPageEventListener(AdView view) {
        this.adView = view;
    }

    @Override
    public void onLandingViewPresented() {
        if (adView.adListener != null) {
            adView.adListener.onLandingViewPresented();
        }
    }

    @Override
    public void onLandingViewDismissed() {
    }

    @Override
    public void onLandingViewClosed() {
        if (adView.adListener != null) {
            adView.adListener.onLandingViewClosed();
        }
    }
}
