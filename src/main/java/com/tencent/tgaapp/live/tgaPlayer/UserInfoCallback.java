/*
 * Handles profile answers from the shared holder, which can be the anchor's or the user's own,
 * reading only the first entry. A profile whose user id matches activity.anchorId is kept on the
 * activity and shown; any other is only logged. For a logged-in user, the follow-status request
 * then goes out with SubscribeStatusCallback as its handler.
 */
package com.tencent.tgaapp.live.tgaPlayer;

import android.util.Log;
import com.tencent.protocol.tga.userprofile.UserProfile;
import com.tencent.tgaapp.netWorkUitl.NetProxy;
import com.tencent.tgaapp.netWorkUitl.QQUserInfo;
import com.tencent.tgaapp.netWorkUitl.Sessions;
import com.tencent.tgaapp.uitl.PBDataUtils;

/**
 * A profile answer. The anchor's fills the anchor page and the chat page's header, and tells which
 * chat messages are the anchor's; then a logged-in user's follow state of the anchor is asked.
 */
class UserInfoCallback implements NetProxy.Callback {
    final TGAPlayerLiveActivity activity;

    UserInfoCallback(TGAPlayerLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code) {
        // A missing or empty list stops here; when there are several profiles, only the first is
        // looked at.
        if (TGAPlayerLiveActivity.mHolder.userProfileParam.rsp == null || TGAPlayerLiveActivity.mHolder.userProfileParam.rsp.info == null
                || TGAPlayerLiveActivity.mHolder.userProfileParam.rsp.info.isEmpty()) {
            return;
        }
        UserProfile profile = TGAPlayerLiveActivity.mHolder.userProfileParam.rsp.info.get(0);
        // A profile that is not the anchor's, or one that arrives before the anchor id is set, is
        // logged and dropped, so it never replaces userProfile.
        if (activity.anchorId == null || !activity.anchorId.equals(PBDataUtils.toUtf8String(profile.user_id))) {
            Log.d("TGAPlayerLiveActivity", "own profile " + profile.nick);
            return;
        }
        activity.userProfile = profile;
        activity.updateAuthInfo(profile);
        // loginState 1 is the logged-in value checked elsewhere in this package.
        if (QQUserInfo.getInstance().loginState == 1) {
            // Both ids are written into the shared parameter before send, and the anchor is the
            // one whose follow state is asked.
            TGAPlayerLiveActivity.mHolder.subscribeStatusParam.userId = activity.anchorId;
            // The session's key bytes are turned into a String with the platform's default
            // charset.
            TGAPlayerLiveActivity.mHolder.subscribeStatusParam.followId = new String(Sessions.getInstance().encryptKey);
            TGAPlayerLiveActivity.mHolder.subscribeStatusProxy.send(new SubscribeStatusCallback(activity), TGAPlayerLiveActivity.mHolder.subscribeStatusParam);
        }
    }

    @Override
    public void onFailure(int code) {
        Log.d("TGAPlayerLiveActivity", "profile failed " + code);
    }
}
