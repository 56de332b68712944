// Stand-in: the video SDK's viewer account (uin and login cookie); the stand-in's player needs none.
package com.tencent.qqlive.mediaplayer.api;

public class TVK_UserInfo {
    private final String uin;
    private final String loginCookie;

    public TVK_UserInfo(String uin, String loginCookie) {
        this.uin = uin;
        this.loginCookie = loginCookie;
    }
}
