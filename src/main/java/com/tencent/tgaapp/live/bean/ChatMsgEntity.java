package com.tencent.tgaapp.live.bean;

/**
 * One line of a room's chat: who sent it, what, and the sender's sequence number (a message seen
 * again with the same seq is the same message). Card messages carry the card's fields too.
 */
public class ChatMsgEntity {
	public String sender;
	public String content;
	public int seq;
	public String roomId;
	/** The sender is the room's anchor. */
	public boolean isAnchor;
	public boolean isSelf;
	public boolean isVip;
	public String uid;
	public int scale;
	/** 1: a card given to the anchor. */
	public int type;
	public int chargeEnergy;
	public String anchorId;

	public ChatMsgEntity(String sender, String content, int seq) {
		this.sender = sender;
		this.content = content;
		this.seq = seq;
	}

	public ChatMsgEntity(String sender, String content, int seq, boolean isAnchor, String uid) {
		this(sender, content, seq);
		this.isAnchor = isAnchor;
		this.uid = uid;
	}

	public ChatMsgEntity(String sender, String content, int seq, boolean isAnchor, int scale, int type,
			int chargeEnergy, String anchorId) {
		this(sender, content, seq);
		this.isAnchor = isAnchor;
		this.scale = scale;
		this.type = type;
		this.chargeEnergy = chargeEnergy;
		this.anchorId = anchorId;
	}
}
