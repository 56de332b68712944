/*
 * Handles the column-list response for the game detail screen. On success it hides the progress
 * indicator and builds the tab list: a "直播" column comes first, followed by every column from the
 * server. It hands the tabs to the category strip, sized to the screen width, and then loads
 * content for the first tab. On failure it only hides the progress indicator and logs the code.
 */
package com.tencent.tgaapp.main.game;

import android.util.Log;

import com.tencent.protocol.gamepage.GetColumnListRsp;
import com.tencent.tgaapp.httpuitl.BaseProxy;
import com.tencent.tgaapp.uitl.PBDataUtils;
import com.tencent.common.util.DeviceUtils;

class ColumnListCallback implements BaseProxy.Callback {
    final GameDetailActivity activity;

    ColumnListCallback(GameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code) {
        activity.progress.hide();
        Log.e("GameDetailActivity", "请求成功LiveStartRsp rspbody result = " + code);

        Log.e("GameDetailActivity", "请求成功LiveStartRsp rspbody result = " + activity.columnProxy.param.rsp.result + " param.gamelistRsp.game_list " + activity.columnProxy.param.rsp.column_list.size());
        //添加直播频道
        activity.columnList.add(new GetColumnListRsp.Column(PBDataUtils.toByteString("直播"), PBDataUtils.toByteString("直播")));
        for (GetColumnListRsp.Column item : activity.columnProxy.param.rsp.column_list) {
            Log.d("GameDetailActivity", PBDataUtils.toUtf8String(item.cid) + "____" + PBDataUtils.toUtf8String(item.column_name));
        }
        for (int i = 0; i < activity.columnProxy.param.rsp.column_list.size(); i++) {
            activity.columnList.add(activity.columnProxy.param.rsp.column_list.get(i));
        }
        activity.categoryList.setList(activity.columnList, DeviceUtils.getScreenWidth(activity));
        // The first tab is always the inserted "直播" entry, so the first load after the columns
        // arrive requests the live list rather than a server column.
        activity.cid = activity.columnList.get(0).cid;
        activity.loadCategory(activity.index, activity.cid, PBDataUtils.toByteString(activity.gameId), 1);

    }

    @Override
    public void onFailure(int code) {
        activity.progress.hide();
        Log.e("GameDetailActivity", "请求失败--" + code);
    }
}
