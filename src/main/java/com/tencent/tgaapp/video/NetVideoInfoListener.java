/*
 * Passes the player's video info to the controller: first the current definition, then the full
 * list of definitions to choose from.
 */
package com.tencent.tgaapp.video;

import android.util.Log;

import com.tencent.qqlive.mediaplayer.api.TVK_IMediaPlayer;
import com.tencent.qqlive.mediaplayer.api.TVK_NetVideoInfo;

import java.util.ArrayList;

class NetVideoInfoListener implements TVK_IMediaPlayer.OnNetVideoInfoListener {
    final VideoPlayerActivity activity;
    NetVideoInfoListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNetVideoInfo(TVK_IMediaPlayer player, TVK_NetVideoInfo netVideoInfo) {
        // 获取播放器支持的清晰度列表
        ArrayList<TVK_NetVideoInfo.DefnInfo> defnInfos = netVideoInfo.getDefinitionList();
        // If getCurDefinition returns null, the log line throws a NullPointerException. The
        // exception is printed and caught here, and the current definition is simply left unset.
        try {
            // 获取当前清晰度信息
            TVK_NetVideoInfo.DefnInfo curDefnInfo = netVideoInfo.getCurDefinition();
            Log.d(activity.logTag, curDefnInfo.getmDefn() + "1defnInfos size = " + curDefnInfo.getmDefnName());
            // 设置当前清晰度
            activity.playerController.setCurDefine(netVideoInfo.getCurDefinition());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 设置清晰度选项列表
        activity.playerController.setDefine(defnInfos);
    }

}
