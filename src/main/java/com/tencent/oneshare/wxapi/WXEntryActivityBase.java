/*
 * Entry activity that receives IWXAPI callbacks, turns them into Toasts or into launches of
 * activities chosen by a subclass, and closes itself without animation. onCreate and onNewIntent
 * pass the Intent to the API object from WXLogin, which calls back onReq for incoming requests and
 * onResp for responses. Both callbacks finish the activity, so each Intent gets one short-lived
 * screen. Subclasses choose the activities through getTargetActivity and getMessageActivity, and
 * may override showMessage or launchTargetActivity.
 */
package com.tencent.oneshare.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.tencent.common.log.TLog;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.sdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.share.impl.WXLogin;

public abstract class WXEntryActivityBase extends Activity implements IWXAPIEventHandler {

    /**
     * Set in onCreate; onNewIntent relies on it being present.
     */
    private IWXAPI api;

    /**
     * Plain holder for the fields of a shown message; handleShowMessage fills it and passes it to
     * showMessage.
     */
    public static class ShowMsgArg {

        public String title;

        public String description;

        public byte[] thumbData;

        public String extInfo;

        public String filePath;
    }

    /** {@inheritDoc} */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("OneShare");

        // Zero animations keep this pass-through screen from showing a transition when it opens.
        this.overridePendingTransition(0, 0);

        api = WXLogin.getInstance((Context) this).getApi();
        // Exceptions from handleIntent are logged and close this activity here, unlike in onNewIntent.
        try {
            api.handleIntent(getIntent(), this);
        } catch (Exception e) {
            Log.e("OneShare", "WXEntryActivityBase:handleIntent", e);
            this.overridePendingTransition(0, 0);
            finish();
        }
        Log.d("OneShare", "WXEntryActivityBase:onCreate");
        TLog.logDebug("OneShare", "WXEntryActivityBase:onCreate");
    }

    /** {@inheritDoc} */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current, and launchTargetActivity reads getIntent when it
        // copies extras.
        setIntent(intent);
        api.handleIntent(intent, this);
        Log.d("OneShare", "WXEntryActivityBase:onNewIntent");
        TLog.logDebug("OneShare", "WXEntryActivityBase:onNewIntent");

    }

    /** {@inheritDoc} */
    @Override
    public void onReq(BaseReq req) {
        Log.d("OneShare", "WXEntryActivityBase:onReq" + req.getType());
        TLog.logDebug("OneShare", "WXEntryActivityBase:onReq" + req.getType());

        // Type 3 opens the subclass's target activity; type 4 is cast to ShowMessageFromWX.Req and
        // unpacked; any other type just closes the activity.
        switch (req.getType()) {
            case 3:
                launchTargetActivity();
                break;
            case 4:
                ShowMessageFromWX.Req showReq = (ShowMessageFromWX.Req)req;
                handleShowMessage(showReq);
                break;
            default:
                break;
        }

        // Closes after every request, whether or not an activity was launched.
        this.overridePendingTransition(0, 0);
        finish();
    }

    /** {@inheritDoc} */
    @Override
    public void onResp(BaseResp resp) {
        Log.d("OneShare", "WXEntryActivityBase:onResp" + resp.errCode);
        TLog.logDebug("OneShare", "WXEntryActivityBase:onResp" + resp.errCode);

        String result = null;

        // errCode 0 shows a success Toast, -2 shows nothing, and every other code, -4 included,
        // shows a failure Toast.
        switch (resp.errCode) {
            case 0:
                result = "分享成功";
                break;
            case -2:
                result = null;
                break;
            case -4:
                result = "分享失败";
                break;
            default:
                result = "分享失败";
                break;
        }

        // Skipped only for -2, where result stays null.
        if (!TextUtils.isEmpty(result)) {
            Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
        }

        this.overridePendingTransition(0, 0);
        finish();
    }

    /**
     * 收到微信类型为3的请求时要打开的Activity类
     * 
     * @return 要打开的Activity类，为null时不打开
     */
    protected abstract Class<?> getTargetActivity();

    /**
     * 打开 getTargetActivity 返回的Activity，并带上当前intent的参数
     */
    protected void launchTargetActivity() {
        Class<?> clz = getTargetActivity();
        if (null != clz) {
            Intent intent = new Intent(this, clz);
            // Copies all extras of the current Intent, so the target sees everything that arrived
            // with it.
            intent.putExtras(getIntent());
            startActivity(intent);
        }
    }

    /** 解析微信返回的信息 */
    private void handleShowMessage(ShowMessageFromWX.Req showReq) {
        WXMediaMessage wxMsg = showReq.message;
        // Expects the media object to be a WXAppExtendObject; any other type throws
        // ClassCastException here.
        WXAppExtendObject obj = (WXAppExtendObject)wxMsg.mediaObject;

        ShowMsgArg msg = new ShowMsgArg();
        msg.title = wxMsg.title;
        msg.description = wxMsg.description;
        msg.thumbData = wxMsg.thumbData;

        msg.extInfo = obj.extInfo;
        msg.filePath = obj.filePath;

        showMessage(msg);
    }

    /**
     * 显示微信传来的信息时要打开的Activity类
     * 
     * @return 要打开的Activity类，为null时不打开
     */
    protected abstract Class<?> getMessageActivity();

    /** 显示解析后的信息 */
    protected void showMessage(ShowMsgArg msg) {
        // Extras use showmsg_* keys, and WXLauncher is always true for Intents built here.
        Class<?> clz = getMessageActivity();
        if (null != clz) {
            Intent intent = new Intent(this, clz);
            intent.putExtra("showmsg_title", msg.title);
            intent.putExtra("showmsg_description", msg.description);
            intent.putExtra("showmsg_thumb_data", msg.thumbData);
            intent.putExtra("showmsg_extInfo", msg.extInfo);
            intent.putExtra("showmsg_filePath", msg.filePath);
            intent.putExtra("WXLauncher", true);
            startActivity(intent);
        }
    }
}
