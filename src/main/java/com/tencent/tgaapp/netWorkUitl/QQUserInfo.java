package com.tencent.tgaapp.netWorkUitl;

import com.tencent.tgaapp.base.TGAApplication;
import com.tencent.tgaapp.netproxy.LoginController;
import com.tencent.tgaapp.uitl.SPUtils;

/**
 * Login profile held in memory, with the defaults set in the constructor.
 */
public class QQUserInfo
{
    private static QQUserInfo instance;
    public int loginType;
    public String openid;
    public String nickname;
    public String imageUrl;
    public int gender;
    public int age;
    
    public QQUserInfo() {
        this.loginType = 0;
        this.openid = "";
        this.nickname = "";
        this.imageUrl = "";
        this.gender = 0;
        this.age = 0;
    }
    
    public static QQUserInfo getInstance() {
        // The static initializer already creates the instance at class load.
        if (QQUserInfo.instance == null) {
            QQUserInfo.instance = new QQUserInfo();
        }
        return QQUserInfo.instance;
    }
    
    /**
     * loginType is neither copied nor saved.
     */
    public void saveLoginInfo(final LoginController.LoginUserInfo loginUserInfo) {
        this.openid = loginUserInfo.openid;
        this.nickname = loginUserInfo.nickname;
        this.imageUrl = loginUserInfo.imageUrl;
        this.gender = loginUserInfo.gender;
        this.age = loginUserInfo.age;
        // openid is stored under the key "uin".
        SPUtils.putString(TGAApplication.getInstance(), "uin", this.openid);
        SPUtils.putString(TGAApplication.getInstance(), "nick", this.nickname);
        SPUtils.putString(TGAApplication.getInstance(), "face_url", this.imageUrl);
        SPUtils.putInt(TGAApplication.getInstance(), "gender", this.gender);
        SPUtils.putInt(TGAApplication.getInstance(), "age", this.age);
    }
    
    static {
        QQUserInfo.instance = new QQUserInfo();
    }
}
