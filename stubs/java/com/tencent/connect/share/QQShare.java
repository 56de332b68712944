// Stand-in: QQ open SDK share. The request goes to the QQ app as an intent (package com.tencent.mobileqq,
// extras = the request, "appid" added); the answer comes back on the main thread through the caller's
// IUiListener: onComplete({"ret":0}) for a complete request, onError for a missing field or no QQ app.
package com.tencent.connect.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class QQShare {
    public static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private final QQToken token;

    public QQShare(Context context, QQToken token) {
        this.token = token;
    }

    public void shareToQQ(final Activity activity, Bundle params, final IUiListener listener) {
        final String missing = missingField(params);
        final Intent intent = new Intent(Intent.ACTION_SEND).setPackage(QQ_PACKAGE).putExtras(params)
                .putExtra("appid", token.getAppId());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (missing != null) {
                    listener.onError(new UiError(-6, "missing " + missing, null));
                    return;
                }
                try {
                    activity.startActivity(intent);
                    listener.onComplete(new JSONObject().put("ret", 0));
                } catch (RuntimeException | JSONException e) {
                    listener.onError(new UiError(-1, "QQ not reachable", e.toString()));
                }
            }
        });
    }

    private static String missingField(Bundle params) {
        int type = params.getInt("req_type", 1);
        String[] needed = type == 5 ? new String[]{"imageLocalUrl"}
                : type == 2 ? new String[]{"title", "targetUrl", "audio_url"} : new String[]{"title", "targetUrl"};
        for (String key : needed) {
            if (TextUtils.isEmpty(params.getString(key))) {
                return key;
            }
        }
        return null;
    }
}
