/*
 * Receives the viewer-count response for live rooms. On code 0 with a non-null count list, it logs
 * each count and posts an OnlineNumRefreshTask through the activity's handler to update the live
 * beans. Any other code, or a failure, is only logged.
 */
package com.tencent.tgaapp.main.game;

import android.util.Log;

import com.tencent.protocol.tga.livemgr.GetLiveOnlineNumRsp;
import com.tencent.tgaapp.netWorkUitl.NetProxy;

class GameDetailNetCallback implements NetProxy.Callback {
    final GameDetailActivity activity;

    GameDetailNetCallback(GameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code) {
        if (code == 0) {
            if (activity.onlineNumProxy.param.rsp.online_num != null) {
                for (GetLiveOnlineNumRsp.OnlineNum onlineNum : activity.onlineNumProxy.param.rsp.online_num) {
                    Log.d("GameDetailActivity", "OnlineNum---" + onlineNum.num);
                }
                activity.handler.post(new OnlineNumRefreshTask(this));
            }
        } else {
            Log.d("GameDetailActivity", "返回请求码--->" + code);
        }
    }

    @Override
    public void onFailure(int code) {
        Log.e("GameDetailActivity", "请求失败--" + code);

    }


}
