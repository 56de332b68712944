/*
 * Handles the reply to the anchor avatar request for LiveActivity: on success it takes the first
 * face stored in the activity's proxy holder and loads its URL into the anchor icon with the
 * shared image loader and display options; on failure it only logs.
 */
package com.tencent.tgaapp.live;

import android.util.Log;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.protocol.tga.userprofile.UserFace;
import com.tencent.tgaapp.base.TGAApplication;
import com.tencent.tgaapp.netWorkUitl.NetProxy;
import com.tencent.tgaapp.uitl.PBDataUtils;

class AuthFaceCallback implements NetProxy.Callback {
  final LiveActivity activity;

  AuthFaceCallback(LiveActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(int code) {
    Log.d("LiveActivity", "reqAuthFace 成功 " + code);
    // Only the first face is used, and a null or empty list leaves the icon unchanged.
    if ((activity.proxyHolder.userFaceParam.rsp.face_list != null) && (activity.proxyHolder.userFaceParam.rsp.face_list.size() > 0)) {
      UserFace face = activity.proxyHolder.userFaceParam.rsp.face_list.get(0);
      if (face != null) {
        ImageLoader.getInstance().displayImage(PBDataUtils.toUtf8String(face.face_url), activity.anchorIcon, TGAApplication.option);
      }
    }
  }

  @Override
  public void onFailure(int code) {
    Log.d("LiveActivity", "reqAuthFace 失败 " + code);
  }
}
