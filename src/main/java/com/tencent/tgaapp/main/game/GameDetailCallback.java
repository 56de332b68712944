/*
 * Fills the game header of the detail screen from the game-details response. A result of 1 is
 * treated as no data: a toast is shown and both dividers are hidden. Otherwise, when details are
 * present, the name, background image, icon URL and description are copied into activity fields.
 * The icon is loaded with the shared image loader options, and the text views and dividers are
 * shown. A missing response or missing details closes the screen with a toast. A network failure
 * only hides the progress indicator and logs the code.
 */
package com.tencent.tgaapp.main.game;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.tgaapp.base.TGAApplication;
import com.tencent.tgaapp.component.ToastUtil;
import com.tencent.tgaapp.httpuitl.BaseProxy;
import com.tencent.tgaapp.uitl.PBDataUtils;

class GameDetailCallback implements BaseProxy.Callback {
    final GameDetailActivity activity;

    GameDetailCallback(GameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code) {
        activity.progress.hide();
        Log.e("GameDetailActivity", "GameDetailProxy rspbody result = " + code);
        // Integer.valueOf(1).equals avoids unboxing, so a null result goes to the else branch
        // instead of throwing.
        if (activity.detailProxy.param.rsp != null && Integer.valueOf(1).equals(activity.detailProxy.param.rsp.result)) {
            ToastUtil.showInfoToast(activity);
            activity.divider.setVisibility(View.INVISIBLE);
            activity.dividerBelow.setVisibility(View.INVISIBLE);


        } else {
            if (activity.detailProxy.param.rsp != null && activity.detailProxy.param.rsp.game_details != null) {

                activity.gameName = PBDataUtils.toUtf8String(activity.detailProxy.param.rsp.game_details.game_name);
                activity.bkImage = PBDataUtils.toUtf8String(activity.detailProxy.param.rsp.game_details.bk_image);
                activity.gameIconUrl = PBDataUtils.toUtf8String(activity.detailProxy.param.rsp.game_details.game_icon);
                activity.description = PBDataUtils.toUtf8String(activity.detailProxy.param.rsp.game_details.description);

                ImageLoader.getInstance().displayImage(activity.gameIconUrl, activity.gameIcon, TGAApplication.option);
                activity.gameNameView.setText(activity.gameName);
                activity.gameDescribe.setText(activity.description);
                activity.divider.setVisibility(View.VISIBLE);
                activity.dividerBelow.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(activity.bkImage)) {
                }

            } else {
                activity.finish();
                ToastUtil.showText(activity, "游戏详情数据异常");
            }


        }
    }

    @Override
    public void onFailure(int code) {
        activity.progress.hide();
        Log.e("GameDetailActivity", "请求失败--" + code);
    }
}
