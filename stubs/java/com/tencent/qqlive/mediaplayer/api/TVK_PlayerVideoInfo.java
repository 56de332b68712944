// Stand-in: what the video SDK's player is asked to play: a play type (2: a video by its vid,
// 1: a stream address), the vid (or address); the programme id goes unused.
package com.tencent.qqlive.mediaplayer.api;

public class TVK_PlayerVideoInfo {
    private final int playType;
    private final String vid;

    public TVK_PlayerVideoInfo(int playType, String vid, String pid) {
        this.playType = playType;
        this.vid = vid;
    }

    public int getPlayType() {
        return playType;
    }

    public String getVid() {
        return vid;
    }
}
