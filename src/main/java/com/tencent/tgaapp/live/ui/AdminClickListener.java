package com.tencent.tgaapp.live.ui;

import android.view.View;

import com.tencent.tgaapp.netWorkUitl.Sessions;

/**
 * adminFlag 0 (the user is an admin) removes the user as room admin (op type 1); any other value
 * sets the user as admin (op type 0).
 */
class AdminClickListener implements View.OnClickListener {
    final ForbidMessageDialog.Builder builder;

    AdminClickListener(ForbidMessageDialog.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(View v) {
        builder.setRoomAdmin(builder.roomId, new String(Sessions.getInstance().encryptKey), builder.uid, builder.adminFlag == 0 ? 1 : 0);
    }
}
