/*
 * Applies the reply to AuthorInfo's follow request, reading both the operation and the reply from
 * its request param.
 */
package com.tencent.tgaapp.live.ui;

import android.util.Log;

import com.tencent.protocol.tga.subscribe.OperationType;

/**
 * Answer of the follow button's subscribe request: on result 0 the button shows the new state and
 * the follower count moves by one.
 */
class SubscribeCallback implements com.tencent.tgaapp.netWorkUitl.NetProxy.Callback {
    final AuthorInfo authorInfo;

    SubscribeCallback(AuthorInfo authorInfo) {
        this.authorInfo = authorInfo;
    }

    @Override
    public void onSuccess(int code) {
        // A missing reply or result, or a result other than 0, is only logged, and status and
        // count stay as they were; a transport failure is also only logged.
        if (authorInfo.request.param.response == null || authorInfo.request.param.response.result == null
                || authorInfo.request.param.response.result.intValue() != 0) {
            Log.d("AuthorInfo", "subscribe refused " + authorInfo.request.param.response);
            return;
        }
        if (authorInfo.request.param.operationType == OperationType.Operation_Subscribe.getValue()) {
            authorInfo.setFellowStatus(1);
            authorInfo.setFellowNum(authorInfo.getFellowNum() + 1);
        } else {
            authorInfo.setFellowStatus(0);
            // The count never goes below zero when unfollowing: a count of 0 stays 0.
            authorInfo.setFellowNum(Math.max(0, authorInfo.getFellowNum() - 1));
        }
    }

    @Override
    public void onFailure(int code) {
        Log.d("AuthorInfo", "subscribe failed " + code);
    }
}
