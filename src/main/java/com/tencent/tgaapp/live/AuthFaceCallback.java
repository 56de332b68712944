package com.tencent.tgaapp.live;

import android.util.Log;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.protocol.tga.userprofile.UserFace;
import com.tencent.tgaapp.base.TGAApplication;
import com.tencent.tgaapp.netWorkUitl.NetProxy;
import com.tencent.tgaapp.uitl.PBDataUtils;

/**
 * Sets the anchor icon from the face response.
 */
class AuthFaceCallback implements NetProxy.Callback {
  final LiveActivity activity;

  AuthFaceCallback(LiveActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(int paramInt) {
    Log.d("LiveActivity", "reqAuthFace 成功 " + paramInt);
    // Only the first entry is used; a null or empty face_list leaves the icon as it is.
    if ((activity.proxyHolder.userFaceParam.rsp.face_list != null) && (activity.proxyHolder.userFaceParam.rsp.face_list.size() > 0)) {
      UserFace localUserFace = activity.proxyHolder.userFaceParam.rsp.face_list.get(0);
      if (localUserFace != null) {
        // face_url goes through toUtf8String and is passed with anchorIcon and the shared
        // TGAApplication.option.
        ImageLoader.getInstance().displayImage(PBDataUtils.toUtf8String(localUserFace.face_url), activity.anchorIcon, TGAApplication.option);
      }
    }
  }

  @Override
  public void onFailure(int paramInt) {
    Log.d("LiveActivity", "reqAuthFace 失败 " + paramInt);
  }
}
