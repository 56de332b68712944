/*
 * Handles the reply to the album list request made through the activity's proxies. On success it
 * reads the album from the shared response object, shows it and hands it to the controller. On
 * failure it hides the album area and shows a toast.
 */
package com.tencent.tgaapp.video;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.tencent.tgaapp.httpuitl.BaseProxy;

class AblumListCallback  implements BaseProxy.Callback{
    final VideoPlayerActivity activity;
    AblumListCallback(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int cmdId) {
        Log.d(activity.logTag, "请求成功AblumListProxyParm = " + cmdId);
        // Both the response and its album must be non-null; otherwise nothing changes, so an album
        // loaded earlier stays on screen and in the controller.
        if (activity.proxies.ablumListParam.response != null && activity.proxies.ablumListParam.response.ablum != null) {
            activity.album = activity.proxies.ablumListParam.response.ablum;

            activity.showAlbum(activity.album);
            activity.playerController.setSelectList(activity.album);
        }

    }

    @Override
    public void onFailure(int cmdId) {

        if(activity.albumStub != null)
        {
            activity.albumStub.setVisibility(View.GONE);
        }
        Toast.makeText(activity, "请求失败", Toast.LENGTH_SHORT).show();
        Log.d(activity.logTag, "请求失败AblumListProxyParm  " + cmdId);
    }
}
