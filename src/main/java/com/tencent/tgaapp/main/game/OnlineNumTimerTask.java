/*
 * Timer job that runs only while the "直播" column is selected. It rebuilds roomIds from every room
 * in liveList and asks the activity for their current viewer counts. Nothing is requested when
 * roomIds is null or the list is empty.
 */
package com.tencent.tgaapp.main.game;

import com.tencent.tgaapp.uitl.PBDataUtils;

import java.util.TimerTask;

class OnlineNumTimerTask extends TimerTask {
    final GameDetailActivity activity;

    OnlineNumTimerTask(GameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (PBDataUtils.toUtf8String(activity.cid).equals("直播")) {
            if (activity.roomIds != null) {
                // Cleared first so that ids from the previous run are not sent again.
                activity.roomIds.clear();
                if (activity.liveList != null && activity.liveList.size() > 0) {
                    // The UI thread clears and fills liveList, so it is read under the list's lock.
                    synchronized (activity.liveList) {
                        for (int i = 0; i < activity.liveList.size(); i++) {
                            activity.roomIds.add(PBDataUtils.toUtf8String(activity.liveList.get(i).roomid));
                        }
                    }
                    activity.getRoomOnlineNum(activity.roomIds);
                }
            }

        }
    }
}
