/*
 * Turns a followed-anchor reply, read from the activity's shared request param, into
 * AnchorItemBean rows and sets the adapter's empty text. Every path first hides the progress and
 * ends the pull refresh through done.
 */
package com.tencent.tgaapp.main.myinfo;

import com.squareup.wire.Wire;
import com.tencent.protocol.tga.subscribe.GetSubscribeListRsp;
import com.tencent.tgaapp.R;
import com.tencent.tgaapp.bean.AnchorItemBean;
import com.tencent.tgaapp.netWorkUitl.NetProxy;
import com.tencent.tgaapp.uitl.PBDataUtils;

/**
 * A page of followed anchors: the first page ("0") replaces the list, a later one is appended; the
 * reply's index is the next page's.
 */
class FellowLoadCallback implements NetProxy.Callback {
    final MyFellowListActivity activity;

    FellowLoadCallback(MyFellowListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code) {
        GetSubscribeListRsp rsp = activity.requests.fellowParam.response;
        // A missing reply or nonzero result takes the failure path: the rows stay, and the empty
        // text reports the failed load.
        if (rsp == null || rsp.result != 0) {
            onFailure(code);
            return;
        }
        done();
        // The page is judged by the index sent in the request, not by startId, which moves to the
        // next cursor only further down.
        if ("0".equals(activity.requests.fellowParam.index)) {
            activity.fellows.clear();
        }
        for (GetSubscribeListRsp.AnchorItem item : rsp.anchor_list) {
            AnchorItemBean bean = new AnchorItemBean();
            bean.userId = PBDataUtils.toUtf8String(item.userid);
            bean.name = PBDataUtils.toUtf8String(item.nick);
            bean.iconUrl = PBDataUtils.toUtf8String(item.face_url);
            // Wire.get puts in the protocol default when the reply leaves a number unset.
            bean.fellowCount = Wire.get(item.follower_num, GetSubscribeListRsp.AnchorItem.DEFAULT_FOLLOWER_NUM);
            bean.liveState = Wire.get(item.live_status, GetSubscribeListRsp.AnchorItem.DEFAULT_LIVE_STATUS);
            bean.roomId = PBDataUtils.toUtf8String(item.roomid);
            // Every row here is a followed anchor, so it starts in followed state 1.
            bean.subscribeState = 1;
            activity.fellows.add(bean);
        }
        activity.startId = PBDataUtils.toUtf8String(rsp.index);
        activity.adapter.setEmptyText(activity.getString(R.string.follow_empty));
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(int code) {
        done();
        activity.adapter.setEmptyText(activity.getString(R.string.follow_failed));
        activity.adapter.notifyDataSetChanged();
    }

    private void done() {
        // progress may be absent, so it is hidden only when present.
        if (activity.progress != null) {
            activity.progress.hide();
        }
        activity.listView.onRefreshComplete();
    }
}
