/*
 * Checks the chat answer kept in the activity's shared holder and shows its error text in a toast.
 */
package com.tencent.tgaapp.live.tgaPlayer;

import android.util.Log;
import android.widget.Toast;
import com.tencent.tgaapp.netWorkUitl.NetProxy;

/**
 * Chat send answer: a refusal (e.g. a sensitive word) is shown.
 */
class ChatCallback implements NetProxy.Callback {
    final TGAPlayerLiveActivity activity;

    ChatCallback(TGAPlayerLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code) {
        // Only a non-zero result that carries an errmsg is shown; a result of 0, a missing result
        // or a missing message stays silent.
        if (TGAPlayerLiveActivity.mHolder.chatParam.rsp != null && TGAPlayerLiveActivity.mHolder.chatParam.rsp.result != null && TGAPlayerLiveActivity.mHolder.chatParam.rsp.result.intValue() != 0
                && TGAPlayerLiveActivity.mHolder.chatParam.rsp.errmsg != null) {
            Toast.makeText(activity, TGAPlayerLiveActivity.mHolder.chatParam.rsp.errmsg.utf8(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(int code) {
        // A failed request is only logged, with no message to the user.
        Log.d("TGAPlayerLiveActivity", "chat failed " + code);
    }
}
