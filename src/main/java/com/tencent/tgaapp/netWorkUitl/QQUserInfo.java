/*
 * Holds the logged-in user's profile in a process-wide instance. saveLoginInfo copies fields from
 * a LoginController result and persists them to shared preferences under "uin", "nick",
 * "face_url", "gender" and "age".
 */
package com.tencent.tgaapp.netWorkUitl;

import com.tencent.tgaapp.base.TGAApplication;
import com.tencent.tgaapp.netproxy.LoginController;
import com.tencent.tgaapp.uitl.SPUtils;

public class QQUserInfo
{
    /**
     * Created by the static initializer at class load; getInstance returns it.
     */
    private static QQUserInfo instance;
    public int loginState;
    public String uin;
    public String nickName;
    public String faceUrl;
    public int gender;
    public int age;
    
    /**
     * Strings start empty rather than null, and numbers start at zero.
     */
    public QQUserInfo() {
        this.loginState = 0;
        this.uin = "";
        this.nickName = "";
        this.faceUrl = "";
        this.gender = 0;
        this.age = 0;
    }
    
    public static QQUserInfo getInstance() {
        if (QQUserInfo.instance == null) {
            QQUserInfo.instance = new QQUserInfo();
        }
        return QQUserInfo.instance;
    }
    
    /**
     * loginState is neither copied nor saved.
     */
    public void saveLoginInfo(final LoginController.LoginUserInfo loginUserInfo) {
        // The uin field takes the login result's openid value.
        this.uin = loginUserInfo.openid;
        this.nickName = loginUserInfo.nickname;
        this.faceUrl = loginUserInfo.imageUrl;
        this.gender = loginUserInfo.gender;
        this.age = loginUserInfo.age;
        // Each value is written under its own key, using the application instance as Context.
        SPUtils.putString(TGAApplication.getInstance(), "uin", this.uin);
        SPUtils.putString(TGAApplication.getInstance(), "nick", this.nickName);
        SPUtils.putString(TGAApplication.getInstance(), "face_url", this.faceUrl);
        SPUtils.putInt(TGAApplication.getInstance(), "gender", this.gender);
        SPUtils.putInt(TGAApplication.getInstance(), "age", this.age);
    }
    
    static {
        QQUserInfo.instance = new QQUserInfo();
    }
}
