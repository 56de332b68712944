/*
 * Handler held by the detail activity that passes every message to the base class unchanged. The
 * online-count callback posts its refresh runnable through it.
 */
package com.tencent.tgaapp.main.game;

import android.os.Handler;
import android.os.Message;

class GameDetailHandler extends Handler {
    final GameDetailActivity activity;

    GameDetailHandler(GameDetailActivity context) {
        this.activity = context;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
    }
}
