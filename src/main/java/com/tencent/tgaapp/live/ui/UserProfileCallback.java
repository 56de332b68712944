/*
 * Shows the nick from the first entry of the profile reply, decoded from UTF-8 bytes, in the
 * builder and its nick view. A missing reply, a nonzero result, an empty info list or a failure
 * leaves the old nick in place.
 */
package com.tencent.tgaapp.live.ui;

import com.tencent.protocol.tga.userprofile.GetUserProfileRsp;
import com.tencent.tgaapp.netWorkUitl.NetProxy;
import com.tencent.tgaapp.uitl.PBDataUtils;

/**
 * Shows the user's nick from the profile reply.
 */
class UserProfileCallback implements NetProxy.Callback {
    final ForbidMessageDialog.Builder builder;

    UserProfileCallback(ForbidMessageDialog.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void onSuccess(int code) {
        GetUserProfileRsp rsp = builder.userProfileHolder.param.rsp;
        if (rsp != null && rsp.result == 0 && !rsp.info.isEmpty()) {
            builder.nick = PBDataUtils.toUtf8String(rsp.info.get(0).nick);
            builder.nickView.setText(builder.nick);
        }
    }

    @Override
    public void onFailure(int code) {
    }
}
