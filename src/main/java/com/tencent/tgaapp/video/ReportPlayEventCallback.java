/*
 * Receives the result of the play-event report and only logs it with the command id; neither
 * success nor failure changes the activity or shows anything.
 */
package com.tencent.tgaapp.video;

import android.util.Log;

import com.tencent.tgaapp.httpuitl.BaseProxy;

class ReportPlayEventCallback implements BaseProxy.Callback {
    final VideoPlayerActivity activity;
    ReportPlayEventCallback(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int cmdid) {
        Log.d(activity.logTag, "请求成功reportVideoPlayEvent = " + cmdid);
    }

    @Override
    public void onFailure(int cmdid) {
        Log.d(activity.logTag, "请求失败reportVideoPlayEvent  " + cmdid);
    }
}
