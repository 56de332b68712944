package com.tencent.tgaapp.main.myinfo;

import android.widget.Toast;

import com.tencent.protocol.tga.subscribe.SubscribeRsp;
import com.tencent.tgaapp.R;
import com.tencent.tgaapp.bean.AnchorItemBean;
import com.tencent.tgaapp.netWorkUitl.NetProxy;

/**
 * The reply to a toggle: followState is the state before it (1 followed), so the anchor's row now
 * shows the other state, with its follower count moved by one.
 */
class SubscribeCallback implements NetProxy.Callback {
    final MyFellowListActivity activity;
    final String userId;
    final int followState;

    SubscribeCallback(MyFellowListActivity activity, String userId, int followState) {
        this.activity = activity;
        this.userId = userId;
        this.followState = followState;
    }

    @Override
    public void onSuccess(int code) {
        SubscribeRsp rsp = activity.requests.subscribeParam.response;
        if (rsp == null || rsp.result != 0) {
            onFailure(code);
            return;
        }
        for (AnchorItemBean fellow : activity.fellows) {
            if (fellow.userId.equals(userId)) {
                fellow.subscribeState = followState == 1 ? 0 : 1;
                fellow.fellowCount += followState == 1 ? -1 : 1;
            }
        }
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(int code) {
        Toast.makeText(activity, R.string.follow_op_failed, Toast.LENGTH_SHORT).show();
    }
}
