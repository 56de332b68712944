package com.tencent.qt.base.net;

/**
 * Receives the reply to a request (matched by sequence number), or, when registered as a broadcast
 * handler, every push for which match returns true. Called on the main thread.
 */
public interface MessageHandler {
    boolean match(int cmd, int subcmd, int seq);

    void onMessage(Request request, Message message);

    void onTimeout(Request request);
}
