package com.tencent.tgaapp.live;

import android.util.Log;

import com.tencent.protocol.tga.userprofile.UserProfile;
import com.tencent.tgaapp.netWorkUitl.NetProxy;
import com.tencent.tgaapp.uitl.PBDataUtils;

/**
 * Fills the anchor name from the profile response.
 */
class AuthInfoCallback implements NetProxy.Callback {
  final LiveActivity activity;

  AuthInfoCallback(LiveActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(int paramInt) {
    Log.d("LiveActivity", "reqAuthInfo 成功 " + paramInt);
    Log.d("LiveActivity", "mHolder.userProfileParam " + activity.proxyHolder.userProfileParam.rsp.info.size());
    // Only the first profile is used; a null or empty info list leaves the name unchanged.
    if ((activity.proxyHolder.userProfileParam.rsp.info != null) && (activity.proxyHolder.userProfileParam.rsp.info.size() > 0)) {
      UserProfile localUserProfile = activity.proxyHolder.userProfileParam.rsp.info.get(0);
      // A null entry at index 0 is skipped.
      if (localUserProfile != null) {
        activity.anchorNameText.setText(PBDataUtils.toUtf8String(localUserProfile.nick));
      }
    }
  }

  @Override
  public void onFailure(int paramInt) {
    Log.d("LiveActivity", "reqAuthInfo失败 " + paramInt);
  }
}
