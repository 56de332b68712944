package com.tencent.tgaapp.live.tgaPlayer;

import com.tencent.tgaapp.common.notification.Subscriber;
import com.tencent.tgaapp.live.LiveEvent;

/**
 * After a login the user's own info and energy are asked for, and the energy timer restarts.
 */
class LoginSuccSubscriber implements Subscriber<LiveEvent.LoginSucc> {
    final TGAPlayerLiveActivity activity;

    LoginSuccSubscriber(TGAPlayerLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(LiveEvent.LoginSucc event) {
        if (event.succeeded) {
            activity.requestQQUserInfo();
            activity.stopEnegyTimer();
            activity.startEnegyTimer();
        }
    }
}