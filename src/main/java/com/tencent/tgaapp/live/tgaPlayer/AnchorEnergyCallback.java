/*
 * Reads the answer from the activity's shared holder, not from the callback's argument, and writes
 * the energy into the anchor page's author info.
 */
package com.tencent.tgaapp.live.tgaPlayer;

import android.util.Log;
import com.tencent.protocol.card.GetAnchorEnergyRsp;
import com.tencent.tgaapp.netWorkUitl.NetProxy;

/**
 * Anchor energy answer: shown in the anchor page's header.
 */
class AnchorEnergyCallback implements NetProxy.Callback {
    final TGAPlayerLiveActivity activity;

    AnchorEnergyCallback(TGAPlayerLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code) {
        GetAnchorEnergyRsp rsp = TGAPlayerLiveActivity.mHolder.anchorEnergyParam.response;
        // A result of 0 means success. Each link down to authorInfo is checked because the detail
        // pages may not exist yet; in that case the answer is dropped.
        if (rsp != null && rsp.result != null && rsp.result.intValue() == 0 && activity.detailFragment != null
                && activity.detailFragment.pagerAdapter != null && activity.detailFragment.pagerAdapter.getAnchorFragment().authorInfo != null) {
            activity.detailFragment.pagerAdapter.getAnchorFragment().authorInfo.setmAuthEnergy(rsp.energy);
        }
    }

    @Override
    public void onFailure(int code) {
        Log.d("TGAPlayerLiveActivity", "anchor energy failed " + code);
    }
}
