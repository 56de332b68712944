/*
 * Reads the forbid-chat response from the builder's holder after a forbid request and updates the
 * dialog's buttons.
 */
package com.tencent.tgaapp.live.ui;

import android.widget.Button;
import android.widget.Toast;

import com.tencent.protocol.tga.roommgr.ForbidRoomChatRsp;
import com.tencent.protocol.tga.roommgr.ForbidType;
import com.tencent.tgaapp.R;
import com.tencent.tgaapp.netWorkUitl.NetProxy;

/**
 * A forbid that went through marks the button of its kind (all rooms or this room) as done.
 */
class ForbidChatCallback implements NetProxy.Callback {
    final ForbidMessageDialog.Builder builder;

    ForbidChatCallback(ForbidMessageDialog.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void onSuccess(int code) {
        ForbidRoomChatRsp rsp = builder.forbidChatHolder.param.response;
        // A missing response or a nonzero result is handled as a failure and shows the failure
        // toast.
        if (rsp == null || rsp.result != 0) {
            onFailure(code);
            return;
        }
        // The type stored in the holder picks the button: ForbidType_All marks the all-rooms
        // button, and any other type marks the right button.
        Button button = builder.forbidChatHolder.param.forbiddenType == ForbidType.ForbidType_All.getValue() ? builder.allButton : builder.rightButton;
        button.setText(R.string.forbid_done);
        // Disabling the button stops a second forbid of the same kind from this dialog.
        button.setEnabled(false);
    }

    @Override
    public void onFailure(int code) {
        // Both request failures and rejected answers end here with a toast, and the buttons stay
        // enabled.
        Toast.makeText(builder.context, R.string.follow_op_failed, Toast.LENGTH_SHORT).show();
    }
}
