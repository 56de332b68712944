package com.tencent.tgaapp.live.bean;

/**
 * One line of a room's chat: who sent it, what, and the sender's sequence number (a message seen
 * again with the same seq is the same message). The chat lists show sender and content only; the
 * other constructor values (sender's id, anchor flag, a card's fields) have no reader and are not kept.
 */
public class ChatMsgEntity {
	public String sender;
	public String content;
	public int seq;
	public String roomId;
	public boolean isSelf;
	public boolean isVip;

	public ChatMsgEntity(String sender, String content, int seq) {
		this.sender = sender;
		this.content = content;
		this.seq = seq;
	}

	public ChatMsgEntity(String sender, String content, int seq, boolean isAnchor, String uid) {
		this(sender, content, seq);
	}

	public ChatMsgEntity(String sender, String content, int seq, boolean isAnchor, int scale, int type,
			int chargeEnergy, String anchorId) {
		this(sender, content, seq);
	}
}
