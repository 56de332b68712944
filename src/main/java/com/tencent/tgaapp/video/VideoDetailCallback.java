/*
 * Handles the reply to the video detail request by passing the returned VideoItem to
 * activity.showVideoInfo. Failure shows a toast and logs the command id.
 */
package com.tencent.tgaapp.video;

import android.util.Log;
import android.widget.Toast;

import com.tencent.protocol.tga.common.VideoItem;
import com.tencent.tgaapp.httpuitl.BaseProxy;

class VideoDetailCallback  implements BaseProxy.Callback {
    final VideoPlayerActivity activity;
    VideoDetailCallback(VideoPlayerActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSuccess(int cmdId) {
        Log.d(activity.logTag, "请求成功reqVideoDetailData = " + cmdId);
        // A missing response or video only logs, leaving whatever details were shown before
        // unchanged on screen.
        if (activity.proxies.videoDetailParam.response != null && activity.proxies.videoDetailParam.response.video != null) {
            VideoItem videoItem = activity.proxies.videoDetailParam.response.video;

            activity.showVideoInfo(videoItem);

        } else {
            Log.d(activity.logTag, "请求成功reqVideoDetailData 数据为空");
        }

    }

    @Override
    public void onFailure(int cmdId) {
        Toast.makeText(activity, "请求失败", Toast.LENGTH_SHORT).show();
        Log.d(activity.logTag, "请求成功reqVideoDetailData  " + cmdId);
    }
}
