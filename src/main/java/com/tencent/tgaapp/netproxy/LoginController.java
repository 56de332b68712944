package com.tencent.tgaapp.netproxy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.tencent.tgaapp.uitl.SPUtils;

import org.json.JSONObject;

/**
 * The QQ sign-in seam: qqLogin starts a sign-in, handleQloginResult takes what the sign-in activity
 * hands back, the UI listener hears onError(0) once the account is known, and fillUserInfo copies it
 * out. NetConnectControl.connect(true) then logs that account in.
 */
public class LoginController {
    private final Context context;
    private final Tencent tencent;
    private UIListerner uiListener;
    private final LoginUserInfo userInfo = new LoginUserInfo();

    public LoginController(Context context) {
        this.context = context;
        tencent = Tencent.createInstance(context.getPackageName(), context);
    }

    public void setUiListener(UIListerner uiListener) {
        this.uiListener = uiListener;
    }

    /** Starts the QQ sign-in; its answer comes back to the activity as request code 4096. */
    public boolean qqLogin() {
        return context instanceof Activity && tencent.login((Activity) context, "get_user_info") == 0;
    }

    public boolean handleQloginResult(Intent data) {
        return Tencent.handleResultData(data, new IUiListener() {
            @Override
            public void onComplete(Object response) {
                JSONObject account = (JSONObject) response;
                userInfo.openid = account.optString("openid");
                userInfo.nickname = account.optString("nickname");
                userInfo.imageUrl = account.optString("figureurl");
                userInfo.gender = account.optInt("gender");
                userInfo.age = account.optInt("age");
                // NetConnectControl sends it with the QQ login.
                SPUtils.putString(context, SPUtils.accessToken, account.optString("access_token"));
                if (uiListener != null) {
                    uiListener.onError(0);
                }
            }

            @Override
            public void onError(UiError error) {
                if (uiListener != null) {
                    uiListener.onError(error.errorCode);
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    public void fillUserInfo(LoginUserInfo info) {
        info.openid = userInfo.openid;
        info.nickname = userInfo.nickname;
        info.imageUrl = userInfo.imageUrl;
        info.gender = userInfo.gender;
        info.age = userInfo.age;
    }

    /** onError(0) means the sign-in succeeded. */
    public interface UIListerner {
        void onError(int result);
    }

    public static class LoginUserInfo {
        public String openid = "";
        public String nickname = "";
        public String imageUrl = "";
        public int gender;
        public int age;
    }
}
