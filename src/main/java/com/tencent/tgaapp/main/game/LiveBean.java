package com.tencent.tgaapp.main.game;

import com.tencent.protocol.tga.common.LiveItem;

/**
 * One row of the game's live list: two rooms side by side; the right one is null on an odd last row.
 */
public class LiveBean {
    private LiveItemCustom leftItem;
    private LiveItemCustom rightItem;

    public LiveBean(LiveItem left, LiveItem right) {
        leftItem = toCustom(left);
        rightItem = right == null ? null : toCustom(right);
    }

    private static LiveItemCustom toCustom(LiveItem item) {
        return new LiveItemCustom(item.roomid, item.user_name, item.title, null, item.cover_image, item.cover_image, item.game_id, item.game_name, item.online_num);
    }

    public LiveItemCustom getLeftItem() {
        return leftItem;
    }

    public LiveItemCustom getRightItem() {
        return rightItem;
    }
}
