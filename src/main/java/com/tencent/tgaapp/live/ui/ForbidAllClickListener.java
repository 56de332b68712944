/*
 * Sets the forbid request type to ForbidType_All, then sends the forbid for the builder's room and
 * uid together with the session key.
 */
package com.tencent.tgaapp.live.ui;

import android.view.View;

import com.tencent.protocol.tga.roommgr.ForbidType;
import com.tencent.tgaapp.netWorkUitl.Sessions;

/**
 * Forbids the user's chat in every room.
 */
class ForbidAllClickListener implements View.OnClickListener {
    final ForbidMessageDialog.Builder builder;

    ForbidAllClickListener(ForbidMessageDialog.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(View v) {
        // The type must be set before forbidChat, because ForbidChatCallback reads it back to
        // choose which button to mark done.
        builder.forbidChatHolder.param.forbiddenType = ForbidType.ForbidType_All.getValue();
        builder.forbidChat(builder.roomId, new String(Sessions.getInstance().encryptKey), builder.uid);
    }
}
