/*
 * A missing reply or a nonzero result goes to onFailure's toast. Otherwise adminFlag follows the
 * request's opType (0 gives 0, anything else gives 1), and the left button's label follows
 * adminFlag.
 */
package com.tencent.tgaapp.live.ui;

import android.widget.Toast;

import com.tencent.protocol.tga.roommgr.SetRoomAdminRsp;
import com.tencent.tgaapp.R;
import com.tencent.tgaapp.netWorkUitl.NetProxy;

/**
 * A set or removal that went through flips adminFlag and the admin button's label with it.
 */
class SetAdminCallback implements NetProxy.Callback {
    final ForbidMessageDialog.Builder builder;

    SetAdminCallback(ForbidMessageDialog.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void onSuccess(int code) {
        SetRoomAdminRsp rsp = builder.setAdminHolder.param.response;
        if (rsp == null || rsp.result != 0) {
            onFailure(code);
            return;
        }
        builder.adminFlag = builder.setAdminHolder.param.opType == 0 ? 0 : 1;
        builder.leftButton.setText(builder.adminFlag == 0 ? "取消管理员" : "设为管理员");
    }

    @Override
    public void onFailure(int code) {
        Toast.makeText(builder.context, R.string.follow_op_failed, Toast.LENGTH_SHORT).show();
    }
}
