// Stand-in: the video SDK's viewer account (uin and login cookie); the stand-in's player needs none.
package com.tencent.qqlive.mediaplayer.api;

public class TVK_UserInfo {
    public TVK_UserInfo(String uin, String loginCookie) {
    }
}
