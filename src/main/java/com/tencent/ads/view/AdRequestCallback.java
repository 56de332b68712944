/*
 * Hands the result of an ad request to the owning AdView, but drops both success and error once
 * the request token is cancelled.
 */
package com.tencent.ads.view;

import com.tencent.ads.service.AdRequestListener;
import com.tencent.ads.service.AdResponse;
import com.tencent.ads.service.ErrorReporter;
import com.tencent.ads.service.RequestToken;

class AdRequestCallback implements AdRequestListener {

    final AdView adView;
    private final RequestToken requestHandle;

    AdRequestCallback(AdView view, RequestToken handle) {
        this.adView = view;
        this.requestHandle = handle;
    }

    @Override
    public void onResponse(AdResponse adResponse) {
        if (!requestHandle.isCancelled()) {
            // Set before the response is handled, so the flag stays true even if handling throws.
            adView.requestFinished = true;
            try {
                AdView.access$3100(this.adView, adResponse);
            } catch (Exception e) {
                ErrorReporter.report(e, "onResponse");
            }
        }
    }

    @Override
    public void onError(ErrorCode errMsg) {
        if (!requestHandle.isCancelled()) {
            adView.requestFinished = true;
            adView.errorCode = errMsg;
            adView.handleRequestError();
        }
    }
}
