// Stand-in: WeChat SDK factory and a plain WeChat. sendReq hands a checked request to WeChat as an intent
// (package com.tencent.mm, extras = the message, scene, transaction, appid); WeChat then answers success
// through the app's own <package>.wxapi.WXEntryActivity, whose handleIntent calls onResp.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

public class WXAPIFactory {
    public static final String WECHAT_PACKAGE = "com.tencent.mm";

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new WeChat(context.getApplicationContext(), appId);
    }

    private static class WeChat implements IWXAPI {
        private final Context context;
        private String appId;

        WeChat(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            this.appId = appId;
            return appId != null;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (!(req instanceof SendMessageToWX.Req) || !req.checkArgs()) {
                return false;
            }
            SendMessageToWX.Req send = (SendMessageToWX.Req) req;
            Bundle request = send.message.toBundle();
            request.putInt("scene", send.scene);
            request.putString("transaction", send.transaction);
            request.putString("appid", appId);
            try {
                context.startActivity(new Intent(Intent.ACTION_SEND).setPackage(WECHAT_PACKAGE)
                        .putExtras(request).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (RuntimeException e) {
                return false;
            }
            // No reply from WeChat is awaited. The app's WXEntryActivity is started at once, so
            // every sent message reports success, even one the user cancels in WeChat.
            final Intent answer = new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity")
                    .putExtra("wx_command", req.getType()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    context.startActivity(answer);
                }
            });
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent.getIntExtra("wx_command", 0) != SendMessageToWX.TYPE) {
                return false;
            }
            // errCode stays 0 and transaction stays null here, unlike the SDK, which takes both
            // from WeChat's reply.
            handler.onResp(new SendMessageToWX.Resp());
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            // This is always true here, while the SDK checks whether the WeChat package is
            // installed.
            return true;
        }

        @Override
        public int getWXAppSupportAPI() {
            return 0x21020001;
        }
    }
}
