/*
 * Stores the live list response in fragment.lives and displays it without online counts. The
 * counts are merged later, when OnlineNumCallback calls showLiveRecommend with the same lives.
 * Failure only logs, so the progress indicator and the previous lives stay as they were.
 */
package com.tencent.tgaapp.main.mainpage;

import android.util.Log;

import com.tencent.tgaapp.netWorkUitl.NetProxy;

class GameLiveListCallback implements NetProxy.Callback {
    final MainFragment fragment;

    GameLiveListCallback(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int _reqCode) {
        Log.e("MainFragment", "reqGameLiveListData--" + _reqCode);
        if (MainFragment.progress != null)
            MainFragment.progress.hide();

        // Cleared first so that a null response or null live_list shows nothing rather than the
        // previous lives; showLiveRecommendWithoutOnline may then receive null.
        fragment.lives = null;

        if (fragment.requests.liveListParam.response != null && fragment.requests.liveListParam.response.live_list != null) {
            Log.d("MainFragment", "请求成功 reqGameLiveListData.size()  = " + fragment.requests.liveListParam.response.live_list.size());
            fragment.lives = fragment.requests.liveListParam.response.live_list;
        } else {
            Log.d("MainFragment", "请求成功mRrecommendList 数据为空");
        }

        Log.d("MainFragment", "请求成功mRrecommendList 数据为空" + (fragment.lives == null ? 0 : fragment.lives.size()));

        fragment.showLiveRecommendWithoutOnline(fragment.lives);
    }

    @Override
    public void onFailure(int _errCode) {
        Log.e("MainFragment", "reqGameLiveListData--" + _errCode);
    }
}
