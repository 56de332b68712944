/*
 * Sets the builder's forbid request to the room scope before sending it. forbidChat gets the room
 * id, the session key made into a String with the platform charset, and the user id.
 */
package com.tencent.tgaapp.live.ui;

import android.view.View;

import com.tencent.protocol.tga.roommgr.ForbidType;
import com.tencent.tgaapp.netWorkUitl.Sessions;

/**
 * Forbids the user's chat in this room.
 */
class RightButtonClickListener implements View.OnClickListener {
    final ForbidMessageDialog.Builder builder;

    RightButtonClickListener(ForbidMessageDialog.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(View v) {
        builder.forbidChatHolder.param.forbiddenType = ForbidType.ForbidType_Room.getValue();
        builder.forbidChat(builder.roomId, new String(Sessions.getInstance().encryptKey), builder.uid);
    }
}
