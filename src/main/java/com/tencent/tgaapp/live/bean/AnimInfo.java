package com.tencent.tgaapp.live.bean;

/**
 * One gift to animate: who sent it, the card's name, count (its scale) and picture, and the height
 * (px from the top of the room screen) where it shows. The energy it charged is not shown.
 */
public class AnimInfo {
	public String senderName;
	public String giftName;
	public Integer giftCount;
	public String giftPicUrl;
	public int y;

	public AnimInfo(String senderName, String giftName, Integer giftCount, String giftPicUrl, Integer energy) {
		this.senderName = senderName;
		this.giftName = giftName;
		this.giftCount = giftCount;
		this.giftPicUrl = giftPicUrl;
	}
}
