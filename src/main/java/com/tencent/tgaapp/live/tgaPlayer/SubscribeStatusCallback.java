/*
 * Applies the follow-status answer from the shared holder to the anchor page and, once it exists,
 * to the chat page's author header.
 */
package com.tencent.tgaapp.live.tgaPlayer;

import android.util.Log;
import com.tencent.tgaapp.netWorkUitl.NetProxy;

/**
 * Whether the user follows the anchor: the follow buttons of both pages show it.
 */
class SubscribeStatusCallback implements NetProxy.Callback {
    final TGAPlayerLiveActivity activity;

    SubscribeStatusCallback(TGAPlayerLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code) {
        // Without a status, or before the detail page and its pager exist, the answer is dropped,
        // and nothing here asks for it again.
        if (TGAPlayerLiveActivity.mHolder.subscribeStatusParam.response == null || TGAPlayerLiveActivity.mHolder.subscribeStatusParam.response.status == null
                || activity.detailFragment == null || activity.detailFragment.pagerAdapter == null) {
            return;
        }
        // The raw int is passed on unchanged; its meaning is left to setFellowStatus.
        int status = TGAPlayerLiveActivity.mHolder.subscribeStatusParam.response.status.intValue();
        activity.detailFragment.pagerAdapter.getAnchorFragment().setFellowStatus(status);
        // The chat page's header may not be built yet, so it is skipped when null, while the
        // anchor page is updated every time.
        if (activity.detailFragment.pagerAdapter.getChatFragment().authorInfo != null) {
            activity.detailFragment.pagerAdapter.getChatFragment().authorInfo.setFellowStatus(status);
        }
    }

    @Override
    public void onFailure(int code) {
        Log.d("TGAPlayerLiveActivity", "follow state failed " + code);
    }
}
