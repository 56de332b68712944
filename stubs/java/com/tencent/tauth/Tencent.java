// Stand-in: QQ open SDK entry point; QZone share hands the request to QQShare with the QZone flag set.
// Sign-in: login opens the stand-in's sign-in screen (SignInActivity), whose result comes back to the
// activity under REQUEST_LOGIN; handleResultData turns it into the listener's answer.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;
import com.tencent.connect.share.QQShare;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    public static final int REQUEST_LOGIN = 4096;
    private final Context context;
    private final QQToken token;

    private Tencent(String appId, Context context) {
        this.context = context.getApplicationContext();
        this.token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId, context);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        params.putInt("cflag", params.getInt("cflag") | 1);
        new QQShare(context, token).shareToQQ(activity, params, listener);
    }

    /** Returns 0 once the sign-in screen is started. */
    public int login(Activity activity, String scope) {
        activity.startActivityForResult(new Intent(activity, SignInActivity.class), REQUEST_LOGIN);
        return 0;
    }

    /** True when the result held an account (handed to onComplete as a JSONObject); otherwise onCancel. */
    public static boolean handleResultData(Intent data, IUiListener listener) {
        String account = data == null ? null : data.getStringExtra(SignInActivity.ACCOUNT);
        if (account == null) {
            listener.onCancel();
            return false;
        }
        try {
            listener.onComplete(new JSONObject(account));
            return true;
        } catch (JSONException e) {
            listener.onError(new UiError(-4, "bad sign-in result", e.getMessage()));
            return false;
        }
    }
}
