/*
 * Handles the reply to the recommendation request. The response is kept in activity.recommendList
 * for the three click listeners, and its first three videos are shown in recommendItem1 to
 * recommendItem3. Failure only logs and shows a toast.
 */
package com.tencent.tgaapp.video;

import android.util.Log;
import android.widget.Toast;

import com.tencent.tgaapp.httpuitl.BaseProxy;

class RecommendListCallback   implements BaseProxy.Callback{
    final VideoPlayerActivity activity;
    RecommendListCallback(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int cmdId) {
        Log.d(activity.logTag, "请求成功recommendListProxyParm = " + cmdId);
        if (activity.proxies.recommendListParam.response != null) {
            // The response is stored even when video_list is null or empty, which is why each
            // click listener checks the list size itself.
            activity.recommendList  = activity.proxies.recommendListParam.response;
            if (activity.proxies.recommendListParam.response.video_list != null && activity.proxies.recommendListParam.response.video_list.size() > 0) {
                if (activity.proxies.recommendListParam.response.video_list.size() > 0) {
                    activity.recommendItem1.setData(activity.proxies.recommendListParam.response.video_list.get(0));
                }

                // Items are filled in order while the list is long enough; with two videos
                // recommendItem3 keeps whatever data it had, and videos past the third are not
                // shown.
                if (activity.proxies.recommendListParam.response.video_list.size() > 1) {
                    activity.recommendItem2.setData(activity.proxies.recommendListParam.response.video_list.get(1));
                }
                if (activity.proxies.recommendListParam.response.video_list.size() > 2) {
                    activity.recommendItem3.setData(activity.proxies.recommendListParam.response.video_list.get(2));
                }
            }
        } else {
            Log.d(activity.logTag, "请求成功reqGameRecommendData 数据为空");
        }

    }

    @Override
    public void onFailure(int cmdId) {
        Log.d(activity.logTag, "请求失败recommendListProxyParm  " + cmdId);
        Toast.makeText(activity, "请求失败", Toast.LENGTH_SHORT).show();
    }
}
