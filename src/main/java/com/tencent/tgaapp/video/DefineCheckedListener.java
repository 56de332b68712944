/*
 * Applies a definition the user picked in the definition view. It stores the value in the
 * activity's static currentDefinition, so later player_start calls open videos with it. It then
 * tells the controller to switch to it and to mark it as current.
 */
package com.tencent.tgaapp.video;

import com.tencent.qqlive.mediaplayer.api.TVK_NetVideoInfo;
import com.tencent.tgaapp.video.ui.VideoDefineView;

class DefineCheckedListener implements VideoDefineView.DefineChecked {
    final VideoPlayerActivity activity;
    DefineCheckedListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDefineChecked(TVK_NetVideoInfo.DefnInfo defn) {
        VideoPlayerActivity.currentDefinition = defn.getmDefn();
        activity.playerController.playDefinition(VideoPlayerActivity.currentDefinition);
        activity.playerController.setCurDefine(defn);
    }
}
