package com.tencent.tgaapp.netproxy;

import android.content.Context;
import android.content.Intent;

/**
 * The QQ sign-in seam: qqLogin starts a sign-in, handleQloginResult takes what the sign-in activity
 * hands back, the UI listener hears onError(0) once the account is known, and fillUserInfo copies it
 * out. NetConnectControl.connect(true) then logs that account in. No sign-in service is wired in
 * here yet, so qqLogin starts nothing and returns false.
 */
public class LoginController {
    private final Context context;
    private UIListerner uiListener;
    private final LoginUserInfo userInfo = new LoginUserInfo();

    public LoginController(Context context) {
        this.context = context;
    }

    public void setUiListener(UIListerner uiListener) {
        this.uiListener = uiListener;
    }

    public boolean qqLogin() {
        return false;
    }

    public boolean handleQloginResult(Intent data) {
        return false;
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
