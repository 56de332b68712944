/*
 * After a chat send, shows the server's error message as a short toast when the answer has a
 * nonzero result and an errmsg. A successful send or a failed request shows nothing.
 */
package com.tencent.tgaapp.live.txPlayer;

import android.widget.Toast;
import com.tencent.tgaapp.netWorkUitl.NetProxy;

class SendChatCallback implements NetProxy.Callback {
    final TxPlayerLiveActivity activity;

    SendChatCallback(TxPlayerLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code) {
        if (TxPlayerLiveActivity.mHolder.chatParam.rsp != null && TxPlayerLiveActivity.mHolder.chatParam.rsp.result != null && TxPlayerLiveActivity.mHolder.chatParam.rsp.result.intValue() != 0
                && TxPlayerLiveActivity.mHolder.chatParam.rsp.errmsg != null) {
            // errmsg holds bytes, decoded here as UTF-8.
            Toast.makeText(activity, TxPlayerLiveActivity.mHolder.chatParam.rsp.errmsg.utf8(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(int code) {
    }
}
