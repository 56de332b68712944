/*
 * Handles the reply to the anchor profile request for LiveActivity: on success the first profile's
 * nick becomes the anchor name text; on failure it only logs.
 */
package com.tencent.tgaapp.live;

import android.util.Log;

import com.tencent.protocol.tga.userprofile.UserProfile;
import com.tencent.tgaapp.netWorkUitl.NetProxy;
import com.tencent.tgaapp.uitl.PBDataUtils;

class AuthInfoCallback implements NetProxy.Callback {
  final LiveActivity activity;

  AuthInfoCallback(LiveActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(int code) {
    Log.d("LiveActivity", "reqAuthInfo 成功 " + code);
    Log.d("LiveActivity", "mHolder.userProfileParam " + activity.proxyHolder.userProfileParam.rsp.info.size());
    // A null or empty info list, or a null first entry, leaves the name text as it was.
    if ((activity.proxyHolder.userProfileParam.rsp.info != null) && (activity.proxyHolder.userProfileParam.rsp.info.size() > 0)) {
      UserProfile profile = activity.proxyHolder.userProfileParam.rsp.info.get(0);
      if (profile != null) {
        activity.anchorNameText.setText(PBDataUtils.toUtf8String(profile.nick));
      }
    }
  }

  @Override
  public void onFailure(int code) {
    Log.d("LiveActivity", "reqAuthInfo失败 " + code);
  }
}
