package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in: the QQ SDK entry. Sign-in: login opens the stand-in's sign-in screen (SignInActivity),
 * whose result comes back to the activity under REQUEST_LOGIN; handleResultData turns that result
 * into the listener's answer (the account as a JSONObject, or a cancel).
 */
public class Tencent {
    public static final int REQUEST_LOGIN = 4096;

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /** Returns 0 once the sign-in screen is started. */
    public int login(Activity activity, String scope) {
        Intent intent = new Intent(activity, SignInActivity.class);
        intent.putExtra(SignInActivity.APP_ID, appId);
        intent.putExtra(SignInActivity.SCOPE, scope);
        activity.startActivityForResult(intent, REQUEST_LOGIN);
        return 0;
    }

    /** True when the result held an account (handed to onComplete); otherwise onCancel. */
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
