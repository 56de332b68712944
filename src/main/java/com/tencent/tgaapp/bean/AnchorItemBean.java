package com.tencent.tgaapp.bean;

/**
 * One anchor of the followed list: GetSubscribeListRsp's AnchorItem, with the user's subscribe state
 * (1 followed), which the list changes when the user unfollows or follows again.
 */
public class AnchorItemBean {
    public String userId;
    public String name;
    public String iconUrl;
    public int fellowCount;
    /** 1 on air. */
    public int liveState;
    public String roomId;
    public int subscribeState;
}
