/*
 * Receives the daily recommend response for MainFragment, copies recommend_list into
 * fragment.recommends and passes it to showRecommend. A null response or list only logs. Success
 * and failure both hide the shared static progress indicator.
 */
package com.tencent.tgaapp.main.mainpage;

import android.util.Log;

import com.tencent.tgaapp.httpuitl.BaseProxy;

class DailyRecommendCallback implements BaseProxy.Callback {
    final MainFragment fragment;

    DailyRecommendCallback(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int _reqCode) {
        Log.d("MainFragment", "请求成功reqDailyRecommendData  = " + _reqCode);
        if (MainFragment.progress != null)
            MainFragment.progress.hide();

        // Unlike the carousel check, an empty but non-null list still replaces recommends and
        // reaches showRecommend.
        if (fragment.requests.dailyRecommendParam.response != null && fragment.requests.dailyRecommendParam.response.recommend_list != null) {
            fragment.recommends = fragment.requests.dailyRecommendParam.response.recommend_list;
            Log.d("MainFragment", "请求成功 mRrecommendList.size()  = " + fragment.recommends.size());
            Log.d("MainFragment", "initRecommend .");
            fragment.showRecommend(fragment.recommends);
        } else {
            Log.d("MainFragment", "请求成功mRrecommendList 数据为空");
        }
    }

    @Override
    public void onFailure(int errCode) {
        // Failure leaves recommends and the shown section untouched.
        Log.d("MainFragment", "请求失败reqDailyRecommendData " + errCode);
        if (MainFragment.progress != null)
            MainFragment.progress.hide();
    }
}
