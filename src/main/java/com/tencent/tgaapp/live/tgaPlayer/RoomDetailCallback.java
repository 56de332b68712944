/*
 * Takes the live-detail answer from the shared holder and spreads it: the title goes to the
 * controller, and the anchor id is stored on the activity and in the holder's parameters before
 * the profile and energy requests go out. A failure logs and toasts a network error.
 */
package com.tencent.tgaapp.live.tgaPlayer;

import android.util.Log;
import android.widget.Toast;
import com.tencent.protocol.tga.livemgr.GetLiveDetailRsp;
import com.tencent.tgaapp.httpuitl.BaseProxy;
import com.tencent.tgaapp.uitl.PBDataUtils;

/**
 * Room detail: the title, and the anchor, whose profile, energy and (for a logged-in user) follow
 * state are then asked for.
 */
class RoomDetailCallback implements BaseProxy.Callback {
    final TGAPlayerLiveActivity activity;

    RoomDetailCallback(TGAPlayerLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code) {
        GetLiveDetailRsp rsp = TGAPlayerLiveActivity.mHolder.liveDetailParam.rsp;
        // With no answer nothing changes, not even the title.
        if (rsp == null) {
            return;
        }
        // The title is skipped when the controller is not built yet.
        if (rsp.live_title != null && activity.playerController != null) {
            activity.playerController.setTitl(PBDataUtils.toUtf8String(rsp.live_title));
        }
        if (rsp.autherid != null) {
            // The id is stored on the activity and in the holder's target and energy parameters
            // before either request is sent.
            activity.anchorId = PBDataUtils.toUtf8String(rsp.autherid);
            TGAPlayerLiveActivity.mHolder.setTargetUid(activity.anchorId);
            TGAPlayerLiveActivity.mHolder.anchorEnergyParam.anchorId = activity.anchorId;
            // UserInfoCallback matches the returned profile against activity.anchorId, so that
            // field has to be set before the answer arrives, which it is two lines above.
            TGAPlayerLiveActivity.mHolder.userProfileProxy.send(new UserInfoCallback(activity), TGAPlayerLiveActivity.mHolder.userProfileParam);
            activity.requestAnchorEnergy();
        }
    }

    @Override
    public void onFailure(int code) {
        Log.d("TGAPlayerLiveActivity", "detail failed " + code);
        Toast.makeText(activity, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
    }
}
