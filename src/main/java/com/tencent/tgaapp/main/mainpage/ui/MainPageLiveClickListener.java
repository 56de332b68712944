/*
 * Handles a click in the live section by passing the right item's room id, converted to a UTF-8
 * string, to MainPageLive.enterRoom.
 */
package com.tencent.tgaapp.main.mainpage.ui;

import android.view.View;

import com.tencent.tgaapp.uitl.PBDataUtils;

/**
 * 直播中模块中的点击事件监听
 */
class MainPageLiveClickListener implements View.OnClickListener {
    final MainPageLive live;

    MainPageLiveClickListener(MainPageLive live) {
        this.live = live;
    }

    @Override
    public void onClick(View v) {
        // Both the item and its room id must be present; otherwise the click does nothing.
        if (live.rightItem != null && live.rightItem.roomid != null) {
            live.enterRoom(PBDataUtils.toUtf8String(live.rightItem.roomid));
        }
    }
}
