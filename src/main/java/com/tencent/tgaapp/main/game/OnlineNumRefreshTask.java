/*
 * Copies fresh viewer counts onto the live beans by matching room ids. Every bean pair is compared
 * with every returned count entry: the left item always, and the right item only when it is not
 * null. After all pairs are checked, the live adapter is told to redraw.
 */
package com.tencent.tgaapp.main.game;

import com.tencent.tgaapp.uitl.PBDataUtils;

class OnlineNumRefreshTask implements Runnable {
    final GameDetailNetCallback callback;

    OnlineNumRefreshTask(GameDetailNetCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        for (int i = 0; i < callback.activity.liveBeans.size(); i++) {
            for (int j = 0; j < callback.activity.onlineNumProxy.param.rsp.online_num.size(); j++) {

                // Room ids are compared as UTF-8 strings. For example, a bean with room "123"
                // takes the count of the entry whose roomid decodes to "123"; if several entries
                // match, the last one wins.
                if (PBDataUtils.toUtf8String(callback.activity.liveBeans.get(i).getLeftItem().getRoomId()).equals(PBDataUtils.toUtf8String(callback.activity.onlineNumProxy.param.rsp.online_num.get(j).roomid))) {
                    callback.activity.liveBeans.get(i).getLeftItem().setOnlineNum(callback.activity.onlineNumProxy.param.rsp.online_num.get(j).num);
                }
                if (callback.activity.liveBeans.get(i).getRightItem() != null && PBDataUtils.toUtf8String(callback.activity.liveBeans.get(i).getRightItem().getRoomId()).equals(PBDataUtils.toUtf8String(callback.activity.onlineNumProxy.param.rsp.online_num.get(j).roomid))) {
                    callback.activity.liveBeans.get(i).getRightItem().setOnlineNum(callback.activity.onlineNumProxy.param.rsp.online_num.get(j).num);
                }
            }
        }
        callback.activity.liveAdapter.notifyDataSetChanged();

    }
}
