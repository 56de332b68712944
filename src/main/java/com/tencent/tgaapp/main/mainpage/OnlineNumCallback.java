/*
 * Applies online viewer counts to the game adapter and the live section, then schedules the next
 * poll.
 */
package com.tencent.tgaapp.main.mainpage;

import android.util.Log;

import com.tencent.tgaapp.netWorkUitl.NetProxy;

class OnlineNumCallback implements NetProxy.Callback {
    final MainFragment fragment;

    OnlineNumCallback(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int _reqCode) {
        Log.d("MainFragment", "reqOnlinNum 成功 " + _reqCode);
        // Only a non-empty online_num list is applied; otherwise the previous counts stay shown.
        if (fragment.requests.onlineNumParam.rsp != null && fragment.requests.onlineNumParam.rsp.online_num != null && fragment.requests.onlineNumParam.rsp.online_num.size() > 0) {
            Log.d("MainFragment", "reqOnlinNum 成功 size " + fragment.requests.onlineNumParam.rsp.online_num.size());
            fragment.gameAdapter.setOnlineNums(fragment.requests.onlineNumParam.rsp.online_num);
            fragment.showLiveRecommend(fragment.lives, fragment.requests.onlineNumParam.rsp.online_num);
        }

        // 300 * 1000 ms is five minutes. Message what 1 makes MainHandler call loadLiveOnlineNum,
        // so polling continues after both success and failure.
        fragment.handler.sendEmptyMessageDelayed(1, 300 * 1000);
    }

    @Override
    public void onFailure(int _errCode) {
        Log.d("MainFragment", "reqOnlinNum 失败 " + _errCode);
        fragment.handler.sendEmptyMessageDelayed(1, 300 * 1000);
    }
}
