package com.tencent.qt.base.net;

/**
 * One frame received from the server: a reply (its sequence number is the request's) or a push.
 */
public class Message {
    public int command;
    public int subcmd;
    public int sequenceNumber;
    public byte[] payload;

    public Message(int command, int subcmd, int sequenceNumber, byte[] payload) {
        this.command = command;
        this.subcmd = subcmd;
        this.sequenceNumber = sequenceNumber;
        this.payload = payload;
    }

    @Override
    public String toString() {
        return "Message{command=" + command + ", subcmd=" + subcmd + ", seq=" + sequenceNumber
                + ", payload=" + (payload == null ? 0 : payload.length) + " bytes}";
    }
}
