/*
 * Opens the live room of one followed-list row through JumpUitl, using the live jump type.
 */
package com.tencent.tgaapp.main.myinfo.adapter;

import android.view.View;

import com.tencent.protocol.tga.common.JUMP_TYPE;
import com.tencent.tgaapp.uitl.JumpUitl;

/**
 * A row: opens the anchor's live room.
 */
class FellowItemClickListener implements View.OnClickListener {
    final MyFellowListAdapter adapter;
    final int position;

    FellowItemClickListener(MyFellowListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // position is fixed when the listener is made, so a tap reads whatever row sits at that
        // index at that moment.
        JumpUitl.jump(adapter.context, JUMP_TYPE.JUMP_TYPE_LIVE.getValue(), adapter.items.get(position).roomId);
    }
}
