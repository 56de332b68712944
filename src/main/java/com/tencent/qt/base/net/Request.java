package com.tencent.qt.base.net;

/**
 * One request for the server: the command pair, the protobuf payload and the extra byte fields some
 * requests carry. The engine stamps the sequence number when it sends it.
 */
public class Request {
    public int cmd;
    public int subcmd;
    public int seq;
    public byte[] payload;
    public byte[] reserved;
    public byte[] extra;
    public byte[] signature;
    MessageHandler handler;

    public static Request createEncryptRequest(int cmd, int subcmd, byte[] payload, byte[] reserved, byte[] extra, byte[] key) {
        Request request = new Request();
        request.cmd = cmd;
        request.subcmd = subcmd;
        request.payload = payload;
        request.reserved = reserved;
        request.extra = extra;
        return request;
    }
}
