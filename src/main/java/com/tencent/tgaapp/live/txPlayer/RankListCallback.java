/*
 * Reads the anchor-energy response from the shared static holder and puts its energy into the
 * anchor page's header.
 */
package com.tencent.tgaapp.live.txPlayer;

import com.tencent.protocol.card.GetAnchorEnergyRsp;
import com.tencent.tgaapp.netWorkUitl.NetProxy;

/**
 * The anchor's energy: shown in the anchor page's header.
 */
class RankListCallback implements NetProxy.Callback {
    final TxPlayerLiveActivity activity;

    RankListCallback(TxPlayerLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code) {
        GetAnchorEnergyRsp rsp = TxPlayerLiveActivity.mHolder.anchorEnergyParam.response;
        // The value is applied only with result 0 and when the detail fragment, its pager adapter
        // and the anchor header all exist. Otherwise the answer is dropped, not kept for later.
        if (rsp != null && rsp.result != null && rsp.result.intValue() == 0 && activity.detailFragment != null
                && activity.detailFragment.pagerAdapter != null && activity.detailFragment.pagerAdapter.getAnchorFragment().authorInfo != null) {
            activity.detailFragment.pagerAdapter.getAnchorFragment().authorInfo.setmAuthEnergy(rsp.energy);
        }
    }

    /**
     * Failures are ignored, and the header keeps its last value.
     */
    @Override
    public void onFailure(int code) {
    }
}
